package unnamed;

/** Stands in for Compose's DragInteraction.Start. */
public final class StartEvent implements Interaction {
}
