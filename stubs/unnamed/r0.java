package unnamed;

/**
 * Stands in for a merged lambda class of Compose (lost name); the cases built, 13 and 27, are
 * empty placement blocks.
 */
public final class r0 extends f7 {
    public r0(int kind) {
    }
}
