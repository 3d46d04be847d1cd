package unnamed;

import android.print.PrinterInfo;

import com.calnobex.print.PrinterSettings;

/** A printer that discovery lists: who it is, its settings, its printer info and whether it is the default. */
public final class KnownPrinter {
    public final PrinterIdentity identity;
    public final PrinterSettings settings;
    public final PrinterInfo info;
    public final boolean isDefault;

    public KnownPrinter(PrinterIdentity identity, PrinterSettings settings, PrinterInfo info, boolean isDefault) {
        this.identity = identity;
        this.settings = settings;
        this.info = info;
        this.isDefault = isDefault;
    }
}
