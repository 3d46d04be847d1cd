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
        if (this.lastPageTime != null && this.settings.getSpeedLimit() > 0.0f) {
            Thread.sleep(Math.max(0L, (long) (printedLength / this.settings.getSpeedLimit() * 1000.0f) - (now - this.lastPageTime)));
        }

        this.lastPageTime = now;
    }

    public final void runSafely(Function0 task) {
        try {
            task.invoke();
        }
        catch (Exception e) {
            // Reports failure before rethrowing, so the listener still hears about it.
            this.onFinished(true);
            throw e;
        }
    }

    public final void printPdf(ParcelFileDescriptor parcelFileDescriptor) throws IOException, InterruptedException {
        try {
            BuildingIterator pages = SequenceIterators.iterator(new PdfPageGenerator(parcelFileDescriptor, this.settings.getWidth(), this.settings.getDpi(), this.settings.getHeight(), null));
            while (pages.hasNext()) {
                Bitmap page = (Bitmap) pages.next();
                // Trims trailing blank rows. For example, a 100-row page whose last non-blank row is
                // 79 becomes 80 rows tall. An all-blank page keeps one row.
                if (this.settings.getSkipWhiteLinesAtPageEnd()) {
                    int rowIndex = 0;
                    BuildingIterator rows = SequenceIterators.iterator(new RowGenerator(page, 1, page.getWidth(), null));
                    int lastNonBlankRow = 0;
                    // lastNonBlankRow ends on the last row that is not blank
                    while (rows.hasNext()) {
                        if (!BitmapRows.isWhite(page, (PixelRow) rows.next())) {
                            lastNonBlankRow = rowIndex;
                        }
                        rowIndex++;
                    }
                    int visibleHeight = lastNonBlankRow + 1;
                    if (page.getHeight() != visibleHeight) {
                        page = Bitmap.createBitmap(page, 0, 0, page.getWidth(), visibleHeight);
                    }
                }
                this.onPage(page);
            }
        } finally {
            // The descriptor is closed once every page has been delivered, or when one fails.
            parcelFileDescriptor.close();
        }
    }
}
