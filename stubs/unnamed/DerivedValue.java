package unnamed;

/** Stands in for Compose's DerivedState: a state computed from others. */
public interface DerivedValue {
}
