package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

/** The bands of 128 rows in which EscPosPrinter sends a page as CPCL graphics. */
public final class SliceBuildAction extends RowGenerator {
    public SliceBuildAction(Bitmap bitmap, Continuation completion, int kind) {
        super(bitmap, 128, bitmap.getWidth(), completion);
    }

    @Override
    protected StepGenerator copy(Continuation completion) {
        return new SliceBuildAction(bitmap, completion, 4);
    }
}
