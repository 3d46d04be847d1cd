package unnamed;

import android.view.WindowInsetsAnimation;

/** Stands in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat: hands on the platform bounds. */
public final class su1 {
    public WindowInsetsAnimation.Bounds bounds;
}
