package unnamed;

/** Stands in for Compose's IntrinsicWidthHeight as a layout modifier's intrinsics use it. */
public enum ChildWidthOrHeight {
    Width, Height
}
