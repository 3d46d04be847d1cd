package unnamed;

import android.view.WindowInsetsAnimation;

/** Stands in for androidx.core's WindowInsetsAnimationCompat: hands on the platform animation. */
public final class WindowInsetsAnimationCompat {
    public WindowInsetsAnimation animation;
}
