package unnamed;

/** Stands in for the type of Compose's Composer.Empty under its lost name; EmptySentinel is it. */
public interface g91 {
}
