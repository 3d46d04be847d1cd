package unnamed;

/** Stands in for Compose's Composer.Empty under the name ContentRenderer uses. */
public final class SlotMarker {
    public static final EmptySentinel EMPTY = ComposerConstants.EMPTY;
}
