package unnamed;

/** Stands in for Compose's end-of-drag visitor. The kind it is built with is not read. */
public final class DragEndVisitor implements DragAndDropNode.Visitor {
    public DragEndVisitor(int kind, Object arg) {
    }

    /** A node that took the drag is told it ended and stops being a target. */
    @Override
    public TraverseDescendantsAction visit(DragAndDropNode node) {
        if (node.target) {
            node.ended = true;
        }
        node.target = false;
        node.over = null;
        return TraverseDescendantsAction.ContinueTraversal;
    }
}
