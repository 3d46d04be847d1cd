package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHelper {
    public static final Canvas EMPTY_CANVAS = new Canvas();

    public static final Canvas getCanvas(GraphicsCanvas canvas) {
        // Throws ClassCastException unless the argument is an AndroidCanvas.
        return ((AndroidCanvas) canvas).internalCanvas;
    }
}
