package unnamed;

/** Stands in for Compose's PressInteraction, which a ripple node (IndicationNode) takes as it comes. */
public final class PressEvent implements Interaction {
}
