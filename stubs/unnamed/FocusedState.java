package unnamed;

/** Stands in for the Boolean state that tells whether any focus interaction is open (a MutableValue). */
public final class FocusedState extends MutableValue {
    public FocusedState() {
        super(Boolean.FALSE);
    }
}
