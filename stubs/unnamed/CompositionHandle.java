package unnamed;

/** Stands in for Compose's Composition. */
public interface CompositionHandle {
}
