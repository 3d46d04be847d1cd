package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's AndroidCanvas: a GraphicsCanvas drawing on the Android canvas it holds. */
public final class AndroidCanvas implements GraphicsCanvas {
    public final Canvas internalCanvas;

    public AndroidCanvas(Canvas canvas) {
        this.internalCanvas = canvas;
    }
}
