package unnamed;

import com.calnobex.print.PrinterSettings;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/** Default entry of Settings' printers map: printer key to its settings. */
public final class PrintersEntryHolder {
    public static final MapEntryLite<String, PrinterSettings> defaultEntry = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, PrinterSettings.getDefaultInstance());

    private PrintersEntryHolder() {
    }
}
