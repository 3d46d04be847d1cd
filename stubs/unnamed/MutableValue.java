package unnamed;

/** Compose's MutableState under this name: the screen stand-in's MutableValueState. */
public class MutableValue extends MutableValueState {
    public MutableValue(Object value) {
        super(value);
    }
}
