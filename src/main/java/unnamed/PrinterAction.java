package unnamed;

import com.calnobex.print.PrintActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The actions of a printer's row and menu, by kind: 0 removes the printer and 1 makes it the
 * default (PrinterSettingsUpdate's modes), 2 edits its settings, 3 opens or closes the menu, 4
 * closes it. Each first closes the menu but 3.
 */
public final class PrinterAction implements Function0 {
    final PrintActivity activity;
    final String key;
    final MutableValueState expanded;
    final int kind;

    public PrinterAction(PrintActivity activity, String key, MutableValueState expanded, int kind) {
        this.activity = activity;
        this.key = key;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean open = (Boolean) expanded.getValue();
        expanded.setValue(kind == 3 && !open);
        if (kind < 2) {
            activity.updateSettings(new PrinterSettingsUpdate(key, null, kind));
        } else if (kind == 2) {
            activity.editPrinter(key);
        }
        return Unit.INSTANCE;
    }
}
