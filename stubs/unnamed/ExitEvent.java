package unnamed;

/** Stands in for Compose's HoverInteraction.Exit: it closes the enter it holds. */
public final class ExitEvent implements Interaction {
    public final EnterEvent enter;

    public ExitEvent(EnterEvent enter) {
        this.enter = enter;
    }
}
