package unnamed;

/** Stands in for Compose's FocusInteraction.Unfocus: it closes the focus interaction it holds. */
public final class UnfocusEvent implements Interaction {
    public final FocusEvent focus;

    public UnfocusEvent(FocusEvent focus) {
        this.focus = focus;
    }
}
