package unnamed;

/** Stands in for Compose's start-of-drag visitor: each node that accepts the drag becomes a target. */
public final class DragStartVisitor implements DragAndDropNode.Visitor {
    public final DragAndDropNode root;
    public final MutableBoolean accepted;

    public DragStartVisitor(DragAndDropEvent event, DragAndDropNode root, MutableBoolean accepted) {
        this.root = root;
        this.accepted = accepted;
    }

    @Override
    public TraverseDescendantsAction visit(DragAndDropNode node) {
        node.target = node.accepts;
        if (node.accepts) {
            root.owner.targets.add(node);
            accepted.value = true;
        }
        return TraverseDescendantsAction.ContinueTraversal;
    }
}
