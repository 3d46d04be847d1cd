package unnamed;

import android.os.Handler;

/**
 * One shared counter of started and resumed states that reports lifecycle events through registry.
 */
public final class h11 implements oi0 {
    public static final h11 INSTANCE = new h11();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final qi0 registry = new qi0(this);
    public final q pauseRunnable = new q(7, this);
    public final PrintQueue listener = new PrintQueue(0, this);

    @Override
    public final qi0 a() {
        return registry;
    }

    public final void onResumed() {
        int count = resumedCount + 1;
        resumedCount = count;
        // Only the step from zero to one acts: it sends ON_RESUME if a pause went out, otherwise
        // it cancels the pending pause.
        if (count == 1) {
            if (pauseSent) {
                registry.d(LifecycleEvent.ON_RESUME);
                pauseSent = false;
            } else {
                Handler handler = this.handler;
                handler.removeCallbacks(pauseRunnable);
            }
        }

    }
}
