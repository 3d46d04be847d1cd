/*
 * Lays the item out as a LinearLayout row that runs onClick when enabled; unlike Material's item,
 * it takes no leading or trailing icon and sets no maximum width.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for Material's DropdownMenuItemContent: a clickable row of the menu showing its text
 * content in the item colours; PrinterScreenContent (case 2) composes it again.
 */
public final class PanelContent {
    public static void render(ComposableContent text, Function0 onClick, UiModifier modifier, boolean enabled,
            MenuItemColors colors, PaddingValues padding, UiComposer composer, int changed) {
        composer.startRestartGroup(-1029);
        LinearLayout row = composer.startView(-1030, LinearLayout::new);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(UiModifier.px(row, 48));
        row.setMinimumWidth(UiModifier.px(row, 112));
        row.setPadding(UiModifier.px(row, padding.start), UiModifier.px(row, padding.top),
                UiModifier.px(row, padding.end), UiModifier.px(row, padding.bottom));
        row.setEnabled(enabled);
        row.setOnClickListener(enabled ? v -> onClick.invoke() : null);
        row.setClickable(enabled);
        composer.node().modifier = modifier.then(SizeModifiers.fillWidth);
        composer.provide(PaletteLocals.CONTENT, enabled ? colors.textColor : colors.disabledTextColor);
        text.invoke(composer, 0);
        composer.end(true);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PrinterScreenContent(text, onClick, modifier, enabled, colors, padding, changed);
        }
    }
}
