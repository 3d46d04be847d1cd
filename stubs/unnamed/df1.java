package unnamed;

/** Stands in for a state of androidx.datastore's store: each state carries the version of the data it holds. */
public abstract class df1 {
    public final int version;

    public df1(int version) {
        this.version = version;
    }
}
