package unnamed;

/** Stands in for Compose's DragInteraction.Cancel: it closes the start it holds. */
public final class CancelEvent implements PrinterEvent {
    public final StartEvent start;

    public CancelEvent(StartEvent start) {
        this.start = start;
    }
}
