package unnamed;

/** Stands in for the interaction that ends a press (PressedStateNode's count goes down). */
public final class EndEvent implements Interaction {
}
