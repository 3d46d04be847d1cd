package unnamed;

/** Stands in for Compose's event wrappers; kind 17 is the drag-and-drop event holding a DragEvent. */
public final class u1 {
    public final Object value;

    public u1(int kind, Object value) {
        this.value = value;
    }
}
