package unnamed;

/** Stands in for Compose's Density under its lost name (Panels); equal when the density is. */
public final class ms extends Density {
    public ms(float density) {
        super(density);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ms && ((ms) other).density == density;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(density);
    }
}
