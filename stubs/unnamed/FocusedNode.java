package unnamed;

/** Stands in for a modifier node that follows whether any interaction of its source is open. */
public final class FocusedNode extends ModifierNodeBase {
    public boolean active;

    /** The node is drawn again in its new state. */
    public void onActiveChanged() {
        NodeUtils.invalidateDraw(this);
    }
}
