package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's AndroidCanvas (lost name): a tg drawing on the Android canvas a. */
public final class g3 implements tg {
    public final Canvas a;

    public g3(Canvas canvas) {
        this.a = canvas;
    }
}
