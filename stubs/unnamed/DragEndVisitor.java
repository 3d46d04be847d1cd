package unnamed;

/** Stands in for Compose's end-of-drag visitor (a lambda class built with a kind; kind 15 is this one). */
public final class DragEndVisitor implements DragAndDropNode.Visitor {
    public DragEndVisitor(int kind, Object arg) {
    }

    /** Kind 15: a node that took the drag is told it ended and stops being a target. */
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
