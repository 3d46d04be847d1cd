package unnamed;

/** Stands in for Compose's Composer.Empty: what rememberedValue gives for an empty slot. */
public final class ComposerConstants {
    public static final EmptySentinel EMPTY = new EmptySentinel();
}
