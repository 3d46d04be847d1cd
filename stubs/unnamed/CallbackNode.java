package unnamed;

/** Stands in for the modifier node that holds a callback (CallbackNodeElement's node). */
public final class CallbackNode extends ModifierNodeBase {
    public OneArgFunction callback;
}
