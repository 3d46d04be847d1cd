package unnamed;

/** Stands in for Compose's ResolvedTextDirection. */
public enum ResolvedDirection {
    Ltr,
    Rtl
}
