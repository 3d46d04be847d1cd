package unnamed;

/**
 * Stands in for Material's DropdownMenuItemContent under its lost name; PanelContent.render is it.
 * onClick is one of the app's actions, each of which is also an Action0.
 */
public final class re0 {
    public static void d(vk text, c60 onClick, on0 modifier, boolean enabled, pm0 colors, iv0 padding, UiComposer composer,
            int changed) {
        PanelContent.render(text, (Action0) onClick, (UiModifier) modifier, enabled, colors, padding, composer, changed);
    }
}
