package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHelper {
    public static final Canvas EMPTY_CANVAS = new Canvas();

    public static final Canvas getCanvas(tg canvas) {
        // Throws ClassCastException unless the argument is a g3.
        return ((g3) canvas).a;
    }
}
