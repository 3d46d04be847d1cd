package unnamed;

/** Stands in for the start-of-drag visitor: each node that accepts the drag becomes a target. */
public final class gw implements iw.Visitor {
    public final iw root;
    public final MutableBoolean accepted;

    public gw(u1 event, iw root, MutableBoolean accepted) {
        this.root = root;
        this.accepted = accepted;
    }

    @Override
    public zn1 k(iw node) {
        node.target = node.accepts;
        if (node.accepts) {
            root.owner.targets.add(node);
            accepted.value = true;
        }
        return zn1.ContinueTraversal;
    }
}
