package unnamed;

/** Stands in for Compose's Composer.Empty under its lost name (Panels). */
public final class nl {
    public static final g91 a = ComposerConstants.EMPTY;
}
