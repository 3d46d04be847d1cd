package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for Compose's Android view (AndroidComposeView): the tasks queued outside a frame, the
 * pending hover exit, and its tree of views.
 */
public class AndroidComposeView extends FrameLayout {
    public final TaskDeque pendingTasks = new TaskDeque();
    public boolean hoverExitPending;
    public MotionEvent pendingHoverEvent;
    public MotionEvent lastHoverExit;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public ViewGroup getRoot() {
        return this;
    }

    /** Sends the hover exit to the views under this one. */
    public void sendHoverExit(MotionEvent event) {
        lastHoverExit = event;
        super.dispatchGenericMotionEvent(event);
    }

    /** Invalidates the view and every view under it. */
    public static void invalidateTree(View view) {
        view.invalidate();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                invalidateTree(group.getChildAt(i));
            }
        }
    }
}
