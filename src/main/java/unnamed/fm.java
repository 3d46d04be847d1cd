package unnamed;

/** The duration helpers' companion (gy.cache), which carries nothing. */
public class fm {
    public fm(int kind) {
    }
}
