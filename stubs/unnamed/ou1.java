package unnamed;

import android.view.View;

/** Stands in for androidx.core's insets-animation dispatch: i tells a view tree the animation starts. */
public final class ou1 {
    public static void i(View view, su1 bounds, en1 animation) {
        view.dispatchWindowInsetsAnimationStart(animation.animation, bounds.bounds);
    }
}
