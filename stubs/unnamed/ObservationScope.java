package unnamed;

/**
 * Stands in for Compose's RecomposeScopeImpl: the token of its current composition, the values it
 * read with the token of the composition that read them, and the derived states it depends on.
 */
public final class ObservationScope {
    public int currentToken;
    public ObjectIntTable trackedInstances;
    public TrackedSet trackedDependencies;
}
