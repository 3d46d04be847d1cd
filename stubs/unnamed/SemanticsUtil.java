package unnamed;

/** Stands in for Compose's invalidateSemantics: the node's semantics are to be read again. */
public final class SemanticsUtil {
    private SemanticsUtil() {
    }

    public static void invalidate(ModifierNodeBase node) {
        node.semanticsInvalidations++;
    }
}
