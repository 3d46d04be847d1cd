package unnamed;

/**
 * Marker adding no members to yr.
 */
public interface ExtendedValueMarker extends yr {
}
