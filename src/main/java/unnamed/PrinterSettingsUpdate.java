/*
 * Suspend block that edits Settings for one printer name: mode 0 removes the printer and clears
 * the default if it named that printer, and any other mode makes the printer the default. invoke
 * builds a new block through create, which stores the incoming Settings. It then runs
 * invokeSuspend on that new block, which rethrows a failed result and returns the rebuilt Settings
 * without suspending.
 */
package unnamed;

import com.calnobex.print.Settings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PrinterSettingsUpdate extends SuspendBlock implements Function2 {
    public final int mode;
    public Object settings;
    public final String printerName;

    /**
     * The arity 2 passed to the base class matches the two arguments of invoke.
     */
    public PrinterSettingsUpdate(String printerName, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.printerName = printerName;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Settings settings = (Settings) value;
        Continuation completion = (Continuation) continuation;
        switch (this.mode) {
            case 0:
                // Both branches are the same: create copies the block holding the settings, then
                // invokeSuspend applies the change.
                return ((PrinterSettingsUpdate) create(completion, settings)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PrinterSettingsUpdate) create(completion, settings)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The new block takes this block's printerName and stores the given value as its settings.
     */
    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.mode) {
            case 0: {
                PrinterSettingsUpdate update = new PrinterSettingsUpdate(printerName, completion, 0);
                update.settings = value;
                return update;
            }
            default: {
                // Any non-zero mode is copied as 1, which invokeSuspend treats the same way.
                PrinterSettingsUpdate update = new PrinterSettingsUpdate(printerName, completion, 1);
                update.settings = value;
                return update;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Settings settings = (Settings) this.settings;
        switch (this.mode) {
            case 0: {
                // Removes the printer and clears the default if it pointed to it.
                ResultKt.throwOnFailure(result);
                // The builder is made mutable before each change made through instance().
                SettingsBuilder builder = settings.toBuilder();
                builder.ensureMutable();
                Settings.getMutablePrinters(builder.instance()).remove(printerName);
                if (printerName.equals((builder.instance()).getDefaultPrinter())) {
                    builder.ensureMutable();
                    // When the removed printer was the default, the default is set to the empty
                    // string.
                    Settings.assignDefaultPrinter(builder.instance(), "");
                }
                return builder.build();
            }
            default: {
                // Makes the printer the default one.
                ResultKt.throwOnFailure(result);
                SettingsBuilder builder = settings.toBuilder();
                builder.ensureMutable();
                Settings.assignDefaultPrinter(builder.instance(), printerName);
                return builder.build();
            }
        }
    }
}
