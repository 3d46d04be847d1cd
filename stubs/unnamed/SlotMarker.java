package unnamed;

/** Stands in for Compose's Composer.Empty, the value of a slot that holds none (ComposerConstants.EMPTY). */
public final class SlotMarker {
    public static final EmptySentinel EMPTY = ComposerConstants.EMPTY;
}
