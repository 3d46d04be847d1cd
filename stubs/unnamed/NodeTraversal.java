package unnamed;

/** Stands in for Compose's node-tree helpers: traverseDescendants walks the descendants of a drag-and-drop node. */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** Visits the descendants depth first; the visitor may skip a subtree or stop the walk. */
    public static void traverseDescendants(DragAndDropNode node, DragAndDropNode.Visitor visitor) {
        walk(node, visitor);
    }

    private static boolean walk(DragAndDropNode node, DragAndDropNode.Visitor visitor) {
        for (DragAndDropNode child : node.children) {
            TraverseDescendantsAction answer = visitor.visit(child);
            if (answer == TraverseDescendantsAction.CancelTraversal || answer == TraverseDescendantsAction.ContinueTraversal && !walk(child, visitor)) {
                return false;
            }
        }
        return true;
    }
}
