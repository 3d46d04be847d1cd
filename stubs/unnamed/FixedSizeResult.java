package unnamed;

/**
 * Stands in for Compose's fixed-size placeables of intrinsic measuring; kind tells which
 * (0, 1 or 2: one per enum pair of IntrinsicMeasureWrapper). It places nothing of its own.
 */
public final class FixedSizeResult extends MeasuredSize {
    public final int kind;

    public FixedSizeResult(int width, int height, int kind) {
        super(width, height);
        this.kind = kind;
    }
}
