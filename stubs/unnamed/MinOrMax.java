package unnamed;

/** Stands in for Compose's IntrinsicMinMax as MeasurePolicy's default intrinsics use it. */
public enum MinOrMax {
    Min, Max
}
