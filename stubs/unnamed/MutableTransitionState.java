package unnamed;

/** Stands in for Compose's MutableTransitionState: its current and target states. */
public final class MutableTransitionState {
    public final MutableValueState currentState;
    public final MutableValueState targetState;

    public MutableTransitionState(Object initial) {
        currentState = new MutableValueState(initial);
        targetState = new MutableValueState(initial);
    }
}
