package unnamed;

/** Stands in for Compose's DragInteraction.Stop: it closes the start it holds. */
public final class StopEvent implements Interaction {
    public StartEvent start;
}
