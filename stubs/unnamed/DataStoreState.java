package unnamed;

/** Stands in for a state of androidx.datastore's store; the version of the data it is given is not kept. */
public abstract class DataStoreState {
    public DataStoreState(int version) {
    }
}
