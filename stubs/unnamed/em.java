package unnamed;

/** Stands in for Compose's LocalDensity under its lost name; the activity provides it. */
public final class em {
    public static final LocalKey h = new LocalKey(() -> new ms(1f), 0);
}
