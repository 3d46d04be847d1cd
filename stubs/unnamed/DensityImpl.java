package unnamed;

/** Stands in for Compose's DensityImpl, the Density that Density(density) makes: equal when the density is. */
public final class DensityImpl extends Density {
    public DensityImpl(float density) {
        super(density);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DensityImpl && ((DensityImpl) other).density == density;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(density);
    }
}
