package unnamed;

/** Stands in for Compose's State: a value whose reads in a composition are observed. */
public interface ValueState {
    Object getValue();
}
