package unnamed;

/** Stands in for the owner an input is added under (kept as the input's scope); nothing calls a member of it. */
public interface DispatchTarget {
}
