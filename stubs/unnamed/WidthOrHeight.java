package unnamed;

/** Stands in for Compose's IntrinsicWidthHeight as MeasurePolicy's default intrinsics use it. */
public enum WidthOrHeight {
    Width, Height
}
