package unnamed;

/** Stands in for a Compose marker interface; ExtendedValueMarker extends it. */
public interface ValueMarker {
}
