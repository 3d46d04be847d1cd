package unnamed;

/** Stands in for a Compose interface under its lost name; ExtendedValueMarker extends it. */
public interface yr {
}
