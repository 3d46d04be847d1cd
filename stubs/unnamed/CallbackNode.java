package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for the modifier node that holds a callback (CallbackNodeElement's node). */
public final class CallbackNode extends ModifierNodeBase {
    public Function1 callback;
}
