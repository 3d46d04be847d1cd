package unnamed;

/** Stands in for Compose's scrolling layout node: its scroll state and its axis. */
public final class ScrollLayoutNode {
    public final ScrollPosition scrollState;
    public final boolean vertical;

    public ScrollLayoutNode(ScrollPosition scrollState, boolean vertical) {
        this.scrollState = scrollState;
        this.vertical = vertical;
    }
}
