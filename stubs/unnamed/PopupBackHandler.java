package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's back handler of a popup: back runs the action while the popup is shown. */
public final class PopupBackHandler {
    public static final PopupBackHandler BACK = new PopupBackHandler();

    /** action (null for none) becomes the back action of the node being composed. */
    public void render(Function0 action, UiComposer composer, int changed) {
        composer.node().backAction = action;
    }
}
