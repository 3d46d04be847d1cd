package unnamed;

/** Stands in for the handle on the layout a focused node watches; its node tells whether it is attached. */
public final class ObservedNodeHandle {
    private final ModifierNodeBase node;

    public ObservedNodeHandle(ModifierNodeBase node) {
        this.node = node;
    }

    public ModifierNodeBase getNode() {
        return node;
    }
}
