package unnamed;

/** Stands in for the Boolean state that tells whether any focus interaction is open (a MutableValueState). */
public final class FocusedState extends MutableValueState {
    public FocusedState() {
        super(Boolean.FALSE);
    }
}
