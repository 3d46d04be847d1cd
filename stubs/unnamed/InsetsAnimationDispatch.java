package unnamed;

import android.view.View;

/** Stands in for androidx.core's insets-animation dispatch: dispatchOnStart tells a view tree the animation starts. */
public final class InsetsAnimationDispatch {
    public static void dispatchOnStart(View view, BoundsCompat bounds, WindowInsetsAnimationCompat animation) {
        view.dispatchWindowInsetsAnimationStart(animation.animation, bounds.bounds);
    }
}
