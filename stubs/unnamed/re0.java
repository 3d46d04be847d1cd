package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Material's DropdownMenuItemContent under its lost name; PanelContent.render is it.
 * onClick is one of the app's actions.
 */
public final class re0 {
    public static void d(vk text, Function0 onClick, on0 modifier, boolean enabled, pm0 colors, iv0 padding, j70 composer,
            int changed) {
        PanelContent.render(text, onClick, (UiModifier) modifier, enabled, colors, padding, composer, changed);
    }
}
