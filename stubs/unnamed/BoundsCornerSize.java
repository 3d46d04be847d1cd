package unnamed;

import android.graphics.RectF;

/** Stands in for Material Components' shape CornerSize: a corner radius for the shape's bounds. */
public interface BoundsCornerSize {
    float getCornerSize(RectF bounds);
}
