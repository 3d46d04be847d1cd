package unnamed;

import android.view.WindowInsetsAnimation;

/** Stands in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat: hands on the platform bounds. */
public final class su1 {
    public final WindowInsetsAnimation.Bounds bounds;

    public su1(WindowInsetsAnimation.Bounds bounds) {
        this.bounds = bounds;
    }
}
