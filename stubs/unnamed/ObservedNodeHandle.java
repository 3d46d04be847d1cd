package unnamed;

/** Stands in for the handle on the layout a focused node watches; its node tells whether it is attached. */
public final class ObservedNodeHandle {
    private ModifierNodeBase node;

    public ModifierNodeBase getNode() {
        return node;
    }
}
