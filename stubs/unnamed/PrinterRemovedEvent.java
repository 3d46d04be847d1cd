package unnamed;

/** Stands in for Compose's FocusInteraction.Unfocus: it closes the focus interaction it holds. */
public final class PrinterRemovedEvent implements PrinterEvent {
    public final PrinterAddedEvent printerId;

    public PrinterRemovedEvent(PrinterAddedEvent focus) {
        this.printerId = focus;
    }
}
