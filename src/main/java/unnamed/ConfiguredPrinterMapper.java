package unnamed;

import android.hardware.usb.UsbDevice;

import com.calnobex.print.PrinterSettings;
import com.calnobex.print.Settings;
import kotlin.jvm.functions.Function1;

/**
 * Maps an attached USB device to the printer that the settings hold under its "vendor:product"
 * key (hex), when that printer is an enabled USB one; else to null.
 */
public final class ConfiguredPrinterMapper implements Function1 {
    public final Settings settings;
    public final CalnoBexDiscoverySession session;

    public ConfiguredPrinterMapper(int kind, Settings settings, CalnoBexDiscoverySession session) {
        this.settings = settings;
        this.session = session;
    }

    @Override
    public Object invoke(Object item) {
        String key = key((UsbDevice) item);
        PrinterSettings printer = settings.getPrintersMap().get(key);
        if (printer == null || !printer.getEnabled() || printer.getInterface() != PrinterInterface.USB) {
            return null;
        }
        PrinterIdentity identity = new PrinterIdentity(key, printer.getName());
        return new KnownPrinter(identity, printer, ServiceHelpers.buildPrinterInfo(session.service, session.service.generatePrinterId(key), printer.getName(), printer), key.equals(settings.getDefaultPrinter()));
    }

    /** The settings key of a USB printer: its vendor and product id, "%04x:%04x". */
    public static String key(UsbDevice device) {
        return String.format("%04x:%04x", device.getVendorId(), device.getProductId());
    }
}
