package unnamed;

/** Stands in for Compose's CompositionImpl: which scopes observe each value and derived state. */
public final class CompositionState implements CompositionHandle {
    public final TrackedSet observations = new TrackedSet();
    public final TrackedSet derivedStates = new TrackedSet();
}
