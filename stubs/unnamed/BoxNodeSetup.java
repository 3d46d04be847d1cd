package unnamed;

import android.view.Gravity;

/** Stands in for what ContentRenderer sets its box node up with: the node setters and Alignment.TopStart. */
public final class BoxNodeSetup {
    public static final NodeSetter setPolicy = NodeSetters.SET_POLICY;
    public static final NodeSetter setLocals = NodeSetters.SET_LOCALS;
    public static final NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
    public static final NodeSetter setModifier = NodeSetters.SET_MODIFIER;
    public static final int topStart = Gravity.TOP | Gravity.START;
}
