package unnamed;

/** Stands in for Compose's LocalDensity; the activity provides it. */
public final class DensityLocals {
    public static final LocalKey DENSITY = new LocalKey(() -> new DensityImpl(1f), 0);
}
