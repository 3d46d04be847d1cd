package unnamed;

/** Stands in for Compose's Modifier companion under its lost name (Panels). */
public final class ln0 {
    public static final on0 a = EmptyModifier.INSTANCE;
}
