package unnamed;

/** Stands in for Compose's IntrinsicMinMax as a layout node's intrinsics use it. */
public enum NodeMinOrMax {
    Min, Max
}
