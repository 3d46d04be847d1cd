package unnamed;

/** Stands in for Compose's layout node constructor: the composer's createNode makes the node. */
public final class NodeFactories {
    public static final NodeFactories DEFAULT = new NodeFactories();
}
