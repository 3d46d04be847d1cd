package unnamed;

/** Stands in for one of Compose's node setters (ComposeUiNode's SetMeasurePolicy and the like). */
public final class NodeSetter {
    final int kind;

    NodeSetter(int kind) {
        this.kind = kind;
    }

    void set(UiNode node, Object value) {
        switch (kind) {
            case 0:
                node.policy = (LayoutPolicy) value;
                break;
            case 1:
                node.locals = (LocalsMap) value;
                break;
            case 2:
                node.keyHash = (Integer) value;
                break;
            default:
                node.modifier = (UiModifier) value;
        }
    }
}
