package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's modifier helpers that ContentRenderer calls. */
public final class ModifierOps {
    /** listener gets the node's size, width in the high half, each time it is laid out. */
    public static UiModifier withListener(UiModifier modifier, Function1 listener) {
        return modifier.then(UiModifier.of((node, view) -> node.layoutListener = listener));
    }

    /** Elements here need nothing from the composition, so the chain is its own result. */
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }
}
