package unnamed;

/** Stands in for Compose's MutableState: a MutableValueState holding the value it is made with. */
public class MutableValue extends MutableValueState {
    public MutableValue(Object value) {
        super(value);
    }
}
