package unnamed;

/**
 * Marker adding no members to ValueMarker.
 */
public interface ExtendedValueMarker extends ValueMarker {
}
