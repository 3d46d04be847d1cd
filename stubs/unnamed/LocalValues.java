package unnamed;

/** Stands in for Compose's CompositionLocalMap under the name the screen uses; LocalsMap is it. */
public interface LocalValues {
}
