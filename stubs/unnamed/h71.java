package unnamed;

/**
 * Stands in for a merged lambda class of Compose (lost name); the case built, 13, is an empty
 * placement block.
 */
public final class h71 extends f7 {
    public h71(int kind) {
    }
}
