package unnamed;

/** Stands in for Compose's IntrinsicMeasureScope: the scope intrinsic sizes are asked in. */
public interface IntrinsicMeasureScope {
}
