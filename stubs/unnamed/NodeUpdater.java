package unnamed;

/** Stands in for Compose's Updater: applies a setter to the node being composed. */
public final class NodeUpdater {
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        setter.set(composer.node(), value);
    }

    /** Records the composer's key hash on the node, folded to an int. */
    public static void syncKeyHash(UiComposer composer) {
        long hash = composer.compoundKeyHash;
        composer.node().keyHash = (int) (hash ^ hash >>> 32);
    }
}
