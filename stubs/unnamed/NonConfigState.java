package unnamed;

/** Stands in for ComponentActivity's NonConfigurationInstances: what survives a configuration change. */
public final class NonConfigState {
    public final ModelStore store;

    public NonConfigState(ModelStore store) {
        this.store = store;
    }
}
