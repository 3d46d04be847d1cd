/*
 * Cuts a bitmap into horizontal bands, one per step: each step returns the band starting at top
 * and moves top down by rowHeight. A step at or past the bottom returns null.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

/** Yields a bitmap's rows from the top, rowHeight rows at a time (the last band may be lower). */
public class RowGenerator extends StepGenerator {
    public final Bitmap bitmap;
    public final int rowHeight;
    public final int width;
    private int top;

    public RowGenerator(Bitmap bitmap, int rowHeight, int width, Continuation completion) {
        super(completion);
        this.bitmap = bitmap;
        this.rowHeight = rowHeight;
        this.width = width;
    }

    @Override
    protected StepGenerator copy(Continuation completion) {
        return new RowGenerator(bitmap, rowHeight, width, completion);
    }

    @Override
    protected final Object step() {
        if (top >= bitmap.getHeight()) {
            return null;
        }
        // Example: a 50-row bitmap with rowHeight 24 gives bands of 24, 24 and 2 rows at tops 0,
        // 24 and 48.
        PixelRow row = new PixelRow(top, width, Math.min(rowHeight, bitmap.getHeight() - top));
        top += rowHeight;
        return item(row);
    }

    protected Object item(PixelRow row) {
        return row;
    }
}
