package unnamed;

/**
 * Stands in for Compose's fixed-size placeables of intrinsic measuring; the kind (0, 1 or 2) is
 * the IntrinsicMeasureWrapper kind that made it and is not read. It places nothing of its own.
 */
public final class FixedSizeResult extends MeasuredSize {
    public FixedSizeResult(int width, int height, int kind) {
        super(width, height);
    }
}
