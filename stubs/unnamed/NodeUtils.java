package unnamed;

/** Stands in for Compose's invalidateDraw: the node is to be drawn again. */
public final class NodeUtils {
    private NodeUtils() {
    }

    public static void invalidateDraw(ModifierNodeBase node) {
        node.drawInvalidations++;
    }
}
