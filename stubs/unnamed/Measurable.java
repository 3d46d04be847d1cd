package unnamed;

/** Stands in for Compose's Measurable: measure under packed ConstraintBits. */
public interface Measurable {
    Placeable measure(long constraints);
}
