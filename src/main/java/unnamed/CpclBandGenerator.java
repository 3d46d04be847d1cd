package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

/** The bands of 128 rows in which EscPosPrinter sends a page as CPCL graphics. */
public final class CpclBandGenerator extends RowGenerator {
    public CpclBandGenerator(Bitmap bitmap, Continuation completion) {
        super(bitmap, 128, bitmap.getWidth(), completion);
    }

    @Override
    protected StepGenerator copy(Continuation completion) {
        return new CpclBandGenerator(bitmap, completion);
    }
}
