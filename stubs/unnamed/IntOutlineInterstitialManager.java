package unnamed;

/** Stands in for Compose's node-tree helpers: W walks the descendants of a drag-and-drop node. */
public final class IntOutlineInterstitialManager {
    private IntOutlineInterstitialManager() {
    }

    /** Visits the descendants depth first; the visitor may skip a subtree or stop the walk. */
    public static void W(iw node, iw.Visitor visitor) {
        walk(node, visitor);
    }

    private static boolean walk(iw node, iw.Visitor visitor) {
        for (iw child : node.children) {
            zn1 answer = visitor.k(child);
            if (answer == zn1.CancelTraversal || answer == zn1.ContinueTraversal && !walk(child, visitor)) {
                return false;
            }
        }
        return true;
    }
}
