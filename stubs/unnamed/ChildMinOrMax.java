package unnamed;

/** Stands in for Compose's IntrinsicMinMax as a layout modifier's intrinsics use it. */
public enum ChildMinOrMax {
    Min, Max
}
