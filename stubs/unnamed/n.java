package unnamed;

/** Stands in for a lambda class built with a kind; kind 15 is the end-of-drag visitor. */
public final class n implements iw.Visitor {
    public n(int kind, Object arg) {
    }

    /** Kind 15: a node that took the drag is told it ended and stops being a target. */
    @Override
    public zn1 k(iw node) {
        if (node.target) {
            node.ended = true;
        }
        node.target = false;
        node.over = null;
        return zn1.ContinueTraversal;
    }
}
