package unnamed;

/** Stands in for Compose's IntrinsicWidthHeight as a layout node's intrinsics use it. */
public enum NodeWidthOrHeight {
    Width, Height
}
