package unnamed;

/** Stands in for Compose's SemanticsNode: its properties and its bounds. */
public final class NodeInfo {
    public final NodeConfig config;
    private final BoundsRect bounds;

    public NodeInfo(NodeConfig config, BoundsRect bounds) {
        this.config = config;
        this.bounds = bounds;
    }

    public BoundsRect getBounds() {
        return bounds;
    }
}
