/*
 * Builds the settings screen's views through UiComposer: toggleRow emits a full-width Switch that
 * reports each click, and printerRow emits a clickable name-and-address row with a Panels menu of
 * PrinterAction items. The row's expanded flag lives in the composer's remembered slot, so it
 * survives recomposition of the same group. Every PrinterAction of a row shares that flag, which
 * is how choosing an item also closes the menu.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Switch;

import com.calnobex.print.PrintActivity;
import com.calnobex.print.PrinterSettings;
import com.calnobex.print.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The settings screen's own composables: the toggle row and a printer's row with its menu. */
public final class SettingsWidgets {
    public static void toggleRow(String label, boolean checked, Function1 onToggle, UiComposer composer, int changed) {
        Switch toggle = composer.startView(-1040, Switch::new);
        toggle.setText(label);
        toggle.setTextSize(16);
        toggle.setChecked(checked);
        // The listener reads the switch after the click has flipped it, so onToggle gets the new
        // value rather than the checked argument.
        toggle.setOnClickListener(v -> onToggle.invoke(((Switch) v).isChecked()));
        composer.node().modifier = SizeModifiers.fillWidth;
        composer.end(true);
    }

    /** The printer's name and address; a click opens its menu: make default, edit, remove. */
    public static void printerRow(PrintActivity activity, String key, PrinterSettings printer, String defaultPrinter,
            UiComposer composer, int changed) {
        composer.startReplaceGroup(-1041);
        Object remembered = composer.rememberedValue();
        // EMPTY marks a slot not yet written in this group, so the state is created once and
        // reused on later passes.
        if (remembered == ComposerConstants.EMPTY) {
            remembered = new MutableValueState(false);
            composer.updateRememberedValue(remembered);
        }
        MutableValueState expanded = (MutableValueState) remembered;
        LinearLayout row = composer.startView(-1042, LinearLayout::new);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = UiModifier.px(row, 8);
        row.setPadding(0, padding, 0, padding);
        // Kind 3 opens or shuts the menu on each click of the row.
        composer.node().modifier = ComposeHelpers.clickable(SizeModifiers.fillWidth, true, null,
                new PrinterAction(activity, key, expanded, 3), 0);
        TextStyles styles = (TextStyles) composer.consume(TypographyLocals.TYPOGRAPHY);
        // With a null defaultPrinter, no row is labelled as the default.
        boolean isDefault = key.equals(defaultPrinter);
        TextComponent.text(isDefault ? activity.getString(R.string.printer_default, printer.getName()) : printer.getName(),
                null, 0L, 0L, 0L, 0L, 0, false, 0, 0, styles.body, composer, 0, 131070);
        TextComponent.text(printer.getAddress(), null, ((ColorPalette) composer.consume(PaletteLocals.PALETTE)).mutedColor,
                0L, 0L, 0L, 0, false, 0, 0, styles.caption, composer, 0, 131066);
        composer.end(true);
        // Kind 4 is the panel's dismiss action and only closes the menu.
        Panels.panel((Boolean) expanded.getValue(), new PrinterAction(activity, key, expanded, 4), null, 0L, null, null,
                null, 0L, 0f, ComposeHelpers.composableLambda(-1043, (c, flags) -> {
                    // The default printer gets no make-default item.
                    if (!isDefault) {
                        menuItem(-1044, R.string.make_default, new PrinterAction(activity, key, expanded, 1), (UiComposer) c);
                    }
                    menuItem(-1045, R.string.edit_printer, new PrinterAction(activity, key, expanded, 2), (UiComposer) c);
                    menuItem(-1046, R.string.remove_printer, new PrinterAction(activity, key, expanded, 0), (UiComposer) c);
                    return Unit.INSTANCE;
                }, composer), composer, 0);
        composer.end(false);
    }

    private static void menuItem(int key, int label, PrinterAction action, UiComposer composer) {
        // Each item sits in its own replace group keyed by its key, so leaving out the first item
        // does not shift the others' slots.
        composer.startReplaceGroup(key);
        Panels.panelItem(ComposeHelpers.composableLambda(key, (c, flags) -> {
            UiComposer itemComposer = (UiComposer) c;
            TextComponent.text(StringResources.get(label, itemComposer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    ((TextStyles) itemComposer.consume(TypographyLocals.TYPOGRAPHY)).body, itemComposer, 0, 131070);
            return Unit.INSTANCE;
        }, composer), action, null, true, null, null, composer, 0);
        composer.end(false);
    }
}
