package unnamed;

import android.view.WindowInsetsAnimation;

/** Stands in for androidx.core's WindowInsetsAnimationCompat: hands on the platform animation. */
public final class en1 {
    public final WindowInsetsAnimation animation;

    public en1(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}
