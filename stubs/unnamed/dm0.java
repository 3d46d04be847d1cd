package unnamed;

/** Stands in for Compose's Measurable (lost name): d measures under packed ConstraintBits. */
public interface dm0 {
    xx0 d(long constraints);
}
