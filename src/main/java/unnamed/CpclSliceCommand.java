/*
 * Turns one rendered slice of a page into a CPCL CG command on the printer's command buffer: the
 * packed slice, read as a string in the buffer's charset, follows the slice's byte width, height
 * and position.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.charset.Charset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Adds one slice of a page to EscPosPrinter's buffer as a CPCL CG (binary graphics) command. */
public final class CpclSliceCommand implements Function0 {
    public final EscPosPrinter printer;
    public final Bitmap slice;
    public final PageRect rect;

    public CpclSliceCommand(EscPosPrinter printer, Bitmap slice, PageRect rect) {
        this.printer = printer;
        this.slice = slice;
        this.rect = rect;
    }

    @Override
    public Object invoke() {
        PrintCommandBuffer buffer = printer.commandBuffer;
        String bits = new String(BitmapRows.pack(slice), Charset.forName(buffer.charset));
        // (width + 7) / 8 rounds up to whole bytes per row, e.g. a width of 203 gives 210 / 8 =
        // 26.
        buffer.addCommand("CG " + (rect.width + 7) / 8 + " " + rect.height + " " + rect.left + " " + rect.top + " " + bits);
        return Unit.INSTANCE;
    }
}
