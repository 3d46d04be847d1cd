package unnamed;

/** Stands in for a modifier node that shows whether it is pressed. */
public final class PressedStateNode extends ModifierNodeBase {
    public boolean pressed;
}
