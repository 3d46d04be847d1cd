package unnamed;

/** Stands in for Compose's ComposeUiNode setters: policy, locals, key hash and modifier. */
public final class NodeSetters {
    public static final NodeSetter SET_POLICY = new NodeSetter(0);
    public static final NodeSetter SET_LOCALS = new NodeSetter(1);
    public static final NodeSetter SET_KEY_HASH = new NodeSetter(2);
    public static final NodeSetter SET_MODIFIER = new NodeSetter(3);
}
