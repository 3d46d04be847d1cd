/*
 * Runnable that performs one of three deferred jobs on an AndroidComposeView, chosen by action: 0
 * drains pendingTasks, 1 delivers the held hover-exit event, and any other value invalidates the
 * whole tree from the root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class ComposeViewTask implements Runnable {
    public final int action;
    public final AndroidComposeView owner;

    public ComposeViewTask(AndroidComposeView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AndroidComposeView view = this.owner;
        switch (this.action) {
            case 0:
                TaskDeque tasks = view.pendingTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Takes tasks from the end of the deque until it is empty, inside a trace
                    // section that the finally block closes even if a task throws.
                    while (!tasks.isEmpty()) {
                        ((NoArgFunction) tasks.removeLast()).run();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
                // The flag is reset before the event is checked, so it ends up false on both the
                // send path and the failure path.
                view.hoverExitPending = false;
                MotionEvent motionEvent = view.pendingHoverEvent;
                // Any other pending event than a hover exit is reported as a failure.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
                    view.sendHoverExit(motionEvent);
                    return;
                } else {
                    ThrowHelpers.failWith("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            case 2:
                AndroidComposeView.invalidateTree(view.getRoot());
                return;
            default:
                AndroidComposeView.invalidateTree(view.getRoot());
                return;
        }
    }
}
