package unnamed;

import android.view.WindowInsetsAnimation;

/** Stands in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat: hands on the platform bounds. */
public final class BoundsCompat {
    public WindowInsetsAnimation.Bounds bounds;
}
