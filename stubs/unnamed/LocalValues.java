package unnamed;

/** Stands in for Compose's CompositionLocalMap as the screen holds it; LocalsMap implements it. */
public interface LocalValues {
}
