package unnamed;

/** Stands in for a Compose class under its lost name; DefaultHolder shares its instance b0. */
public final class qy {
    public static final qy b0 = new qy();
}
