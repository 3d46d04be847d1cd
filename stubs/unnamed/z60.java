package unnamed;

/** Stands in for a Compose interface under its lost name; ModifierScope extends it. */
public interface z60 {
}
