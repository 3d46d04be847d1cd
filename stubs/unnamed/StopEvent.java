package unnamed;

/** Stands in for Compose's DragInteraction.Stop: it closes the start it holds. */
public final class StopEvent implements PrinterEvent {
    public final StartEvent start;

    public StopEvent(StartEvent start) {
        this.start = start;
    }
}
