/*
 * Renders a PDF one page per step. The first step opens a PdfRenderer on document, and each step
 * after that renders the page at index onto a new white bitmap sized from width and dpi. The step
 * past the last page closes the renderer and returns null to end the sequence. A generator made
 * through copy starts again from the first page with its own renderer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import kotlin.coroutines.Continuation;

/**
 * Yields the pages of a PDF as bitmaps at the printer's width (cm) and resolution; a height in cm
 * above 0 fixes the bitmap's height, else it follows the page's proportions.
 */
public final class PdfPageGenerator extends StepGenerator {
    public final ParcelFileDescriptor document;
    public final float width;
    public final int dpi;
    public final float height;
    private PdfRenderer renderer;
    private int index;

    public PdfPageGenerator(ParcelFileDescriptor document, float width, int dpi, float height, Continuation completion) {
        super(completion);
        this.document = document;
        this.width = width;
        this.dpi = dpi;
        this.height = height;
    }

    @Override
    protected StepGenerator copy(Continuation completion) {
        return new PdfPageGenerator(document, width, dpi, height, completion);
    }

    @Override
    protected Object step() throws Exception {
        if (renderer == null) {
            renderer = new PdfRenderer(document);
        }
        if (index == renderer.getPageCount()) {
            renderer.close();
            return null;
        }
        try (PdfRenderer.Page page = renderer.openPage(index++)) {
            int pixels = PageBitmaps.toPx(dpi, width);
            // Example: width 5.8 cm at 203 dpi gives 464 dots, so a 200 by 400 pt page gets
            // round(464 * 400 / 200) = 928 rows.
            int rows = height > 0 ? PageBitmaps.toPx(dpi, height) : Math.round((float) pixels * page.getHeight() / page.getWidth());
            Bitmap bitmap = Bitmap.createBitmap(pixels, rows, Bitmap.Config.ARGB_8888);
            // The fill gives the page a white background rather than a transparent one.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            return bitmap;
        }
    }
}
