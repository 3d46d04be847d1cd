/*
 * Cuts a page bitmap into horizontal slices of sliceHeight rows. RowGenerator supplies each row's
 * geometry across the full bitmap width, and each slice becomes its own Bitmap taken from that
 * region.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

/** Yields a page cut into bitmaps of sliceHeight rows, for EscPosBitmapPrinter. */
public final class BitmapSlicer extends RowGenerator {
    public BitmapSlicer(Bitmap bitmap, int sliceHeight, Continuation completion) {
        super(bitmap, sliceHeight, bitmap.getWidth(), completion);
    }

    @Override
    protected StepGenerator copy(Continuation completion) {
        return new BitmapSlicer(bitmap, rowHeight, completion);
    }

    @Override
    protected Object item(PixelRow row) {
        return Bitmap.createBitmap(bitmap, row.left, row.top, row.width, row.height);
    }
}
