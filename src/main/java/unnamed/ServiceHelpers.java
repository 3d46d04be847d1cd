package unnamed;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrinterCapabilitiesInfo;
import android.print.PrinterId;
import android.print.PrinterInfo;

import com.calnobex.print.PrinterSettings;

import java.util.Locale;

/** The print service's helpers. */
public final class ServiceHelpers {
    /**
     * The printer as the print dialog offers it: one paper of the printer's width and height (an
     * A4 length when the height is 0, a roll), its resolution, monochrome, no margins.
     */
    public static PrinterInfo buildPrinterInfo(Context context, PrinterId id, String name, PrinterSettings settings) {
        float width = settings.getWidth(), height = settings.getHeight() > 0 ? settings.getHeight() : 29.7f;
        String paper = String.format(Locale.ROOT, "%.1f x %.1f cm", width, height);
        int dpi = settings.getDpi();
        PrinterCapabilitiesInfo capabilities = new PrinterCapabilitiesInfo.Builder(id)
                .addMediaSize(new PrintAttributes.MediaSize(paper, paper, Math.round(width / 2.54f * 1000), Math.round(height / 2.54f * 1000)), true)
                .addResolution(new PrintAttributes.Resolution(dpi + "dpi", dpi + " dpi", dpi, dpi), true)
                .setColorModes(PrintAttributes.COLOR_MODE_MONOCHROME, PrintAttributes.COLOR_MODE_MONOCHROME)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        return new PrinterInfo.Builder(id, name, PrinterInfo.STATUS_IDLE).setCapabilities(capabilities).build();
    }

    /** Kind 8 of CollectorByKind: the node's pressed state changed, so it is drawn again. */
    public static void invalidateNode(ModifierNodeBase node) {
        NodeUtils.invalidateDraw(node);
    }
}
