/*
 * Runs one of EscPosPrinter's steps, chosen by kind, reading the printer's commandBuffer and
 * settings each time it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EscPosPrinter's steps, by kind: 0 resets the printer once connected (ESC @); 1 starts a page's
 * label: its resolution, height and width in dots.
 */
public final class PrinterCommand implements Function0 {
    public final EscPosPrinter printer;
    public final int kind;

    public PrinterCommand(EscPosPrinter printer, int kind) {
        this.printer = printer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        PrintCommandBuffer buffer = printer.commandBuffer;
        int dpi = printer.settings.getDpi();
        if (kind == 0) {
            try {
                // Kind 0 skips the CPCL text buffer and blocks until the status thread writes the
                // reset bytes or the buffer's timeout runs out.
                buffer.queue.write(PrinterSession.INIT_COMMAND, buffer.timeout);
            } catch (InterruptedException e) {
                throw StepGenerator.<RuntimeException>rethrow(e);
            }
        } else {
            // Example at 203 dpi, 3 cm high and 5.8 cm wide: "! 0 203 203 240 1", then "PAGE-WIDTH
            // 464".
            buffer.addCommand("! 0 " + dpi + " " + dpi + " " + PageBitmaps.toPx(dpi, printer.settings.getHeight()) + " 1");
            buffer.addCommand("PAGE-WIDTH " + PageBitmaps.toPx(dpi, printer.settings.getWidth()));
        }
        return Unit.INSTANCE;
    }
}
