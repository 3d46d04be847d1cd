package unnamed;

/**
 * Stands in for ProcessLifecycleOwner's delayed pause (built with kind 7): it sends ON_PAUSE once
 * nothing is resumed, then ON_STOP once nothing is started.
 */
public final class DelayedPauseRunnable implements Runnable {
    public final Object owner;

    public DelayedPauseRunnable(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) owner;
        if (process.resumedCount == 0) {
            process.pauseSent = true;
            process.registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
        if (process.startedCount == 0 && process.pauseSent) {
            process.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            process.stopSent = true;
        }
    }
}
