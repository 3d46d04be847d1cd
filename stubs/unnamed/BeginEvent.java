package unnamed;

/** Stands in for the interaction that begins a press (PressedStateNode's count goes up). */
public final class BeginEvent implements Interaction {
}
