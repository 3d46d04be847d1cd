package unnamed;

/** The duration helpers' companion (Duration.cache), which carries nothing. */
public class fm {
    public fm(int kind) {
    }
}
