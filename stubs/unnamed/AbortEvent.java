package unnamed;

/** Stands in for the interaction that aborts a press (PressedStateNode's count goes down). */
public final class AbortEvent implements Interaction {
}
