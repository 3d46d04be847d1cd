package unnamed;

/** Stands in for Compose's DragInteraction.Cancel: it closes the start it holds. */
public final class CancelEvent implements Interaction {
    public StartEvent start;
}
