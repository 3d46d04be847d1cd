package unnamed;

/**
 * Stands in for Compose's fixed-size placeables of intrinsic measuring, built with a kind
 * (0, 1 or 2: one per enum pair of IntrinsicMeasureWrapper). It places nothing of its own.
 */
public final class FixedSizeResult extends MeasuredSize {
    public FixedSizeResult(int width, int height, int kind) {
        super(width, height);
    }
}
