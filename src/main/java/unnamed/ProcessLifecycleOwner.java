/*
 * Counts resume calls in one shared instance. The first resume either sends ON_RESUME through the
 * registry or cancels a pending delayed pause.
 */
package unnamed;

import android.os.Handler;

/**
 * AndroidX's process lifecycle owner: one shared counter of started and resumed activities that
 * reports the process's lifecycle events through registry.
 */
public final class ProcessLifecycleOwner implements LifecycleHost {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    /**
     * Both flags start true, so the first resume sends ON_RESUME.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final DelayedPauseRunnable pauseRunnable = new DelayedPauseRunnable(7, this);
    public final PrintQueue listener = new PrintQueue(0, this);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return registry;
    }

    public final void onResumed() {
        int count = resumedCount + 1;
        resumedCount = count;
        // Only the step from zero to one acts. When pauseSent is false, the queued pauseRunnable
        // is removed instead, so handler must already be set.
        if (count == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(pauseRunnable);
            }
        }

    }
}
