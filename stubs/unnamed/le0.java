package unnamed;

/** Stands in for Compose's IntrinsicMeasureScope (lost name): the scope intrinsic sizes are asked in. */
public interface le0 {
}
