package unnamed;

/** Stands in for the library listener type that ViewStateHolder implements; nothing calls a member of it. */
public interface ViewStateListener {
}
