package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.calnobex.print.PrinterSettings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import kotlin.jvm.functions.Function0;

/** A printer backend: prints a PDF's pages, or bitmap pages, keeping to the printer's speed limit. */
public abstract class PagePrinter {
    public abstract void onFinished(boolean failed);

    public abstract void onPage(Bitmap page) throws UnsupportedEncodingException, InterruptedException;

    public Long lastPageTime;
    public final PrinterSettings settings;

    public PagePrinter(Context context, PrinterSettings settings) {
        super();
        this.settings = settings;
    }

    /**
     * Sleeps so the pages keep pace with the speed limit (cm/s), measured from the last call. For
     * example, a length of 50 cm with a limit of 25 allows 2000 ms; after 500 ms elapsed, it
     * sleeps 1500. No sleep happens on the first call or when the limit is 0 or less.
     */
    public final void throttle(float printedLength) throws InterruptedException {
        long now = System.currentTimeMillis();
        Long lastTime = this.lastPageTime;
        if (lastTime != null && this.settings.getSpeedLimit() > 0.0f) {
            Thread.sleep(Math.max(0L, (((long) (printedLength / this.settings.getSpeedLimit() * 1000.0f))) - (now - (((long) lastTime)))));
        }

        this.lastPageTime = now;
    }

    public final void runSafely(Function0 pdfTask) {
        try {
            pdfTask.invoke();
        }
        catch (Exception e) {
            // Reports failure before rethrowing, so the listener still hears about it.
            this.onFinished(true);
            throw e;
        }
    }

    public final void printPdf(ParcelFileDescriptor parcelFileDescriptor) throws IOException, InterruptedException {
        try {
            BuildingIterator sequence = SequenceIterators.iterator(new PdfPageGenerator(parcelFileDescriptor, this.settings.getWidth(), this.settings.getDpi(), this.settings.getHeight(), null));
            while (sequence.hasNext()) {
                Bitmap next = (Bitmap) sequence.next();
                // Trims trailing blank rows. For example, a 100-row page whose last non-blank row is
                // 79 becomes 80 rows tall. An all-blank page keeps one row.
                if (this.settings.getSkipWhiteLinesAtPageEnd()) {
                    int rowIndex = 0;
                    BuildingIterator rows = SequenceIterators.iterator(new RowGenerator(next, 1, next.getWidth(), null));
                    int lastNonBlankRow = 0;
                    // lastNonBlankRow ends on the last row that is not blank
                    while (rows.hasNext()) {
                        int nextRowIndex = rowIndex + 1;
                        if (!BitmapRows.isWhite(next, (PixelRow) rows.next())) {
                            lastNonBlankRow = rowIndex;
                        }
                        rowIndex = nextRowIndex;
                    }
                    int visibleHeight = lastNonBlankRow + 1;
                    if (next.getHeight() != visibleHeight) {
                        next = Bitmap.createBitmap(next, 0, 0, next.getWidth(), visibleHeight);
                    }
                }
                this.onPage(next);
            }
        } finally {
            // The descriptor is closed once every page has been delivered, or when one fails.
            parcelFileDescriptor.close();
        }
    }
}
