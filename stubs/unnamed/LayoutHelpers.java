package unnamed;

/** Stands in for Compose's Column policy, rememberScrollState and verticalScroll (foundation). */
public final class LayoutHelpers {
    public static ScrollPosition rememberScroll(UiComposer composer) {
        Object scroll = composer.rememberedValue();
        if (scroll == ComposerConstants.EMPTY) {
            scroll = new ScrollPosition();
            composer.updateRememberedValue(scroll);
        }
        return (ScrollPosition) scroll;
    }

    /** The node's view goes into a ScrollView that keeps scroll's offset. */
    public static UiModifier scrollable(UiModifier modifier, ScrollPosition scroll) {
        return modifier.then(UiModifier.of((node, view) -> node.scroll = scroll));
    }

    /** The column policy; changed is the caller's change flags. */
    public static LayoutPolicy layoutPolicy(int changed, UiComposer composer) {
        return LayoutPolicy.COLUMN;
    }
}
