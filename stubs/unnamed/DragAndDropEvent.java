package unnamed;

/** Stands in for Compose's DragAndDropEvent, the wrapper holding a DragEvent. */
public final class DragAndDropEvent {
    public final Object value;

    public DragAndDropEvent(int kind, Object value) {
        this.value = value;
    }
}
