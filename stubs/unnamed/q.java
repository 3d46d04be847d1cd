package unnamed;

/**
 * Stands in for a merged Runnable of the libraries, built with a kind number. Kind 7 is h11's
 * delayed pause: it sends ON_PAUSE once nothing is resumed, then ON_STOP once nothing is started.
 */
public final class q implements Runnable {
    public final Object owner;

    public q(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        h11 process = (h11) owner;
        if (process.resumedCount == 0) {
            process.pauseSent = true;
            process.registry.d(LifecycleEvent.ON_PAUSE);
        }
        if (process.startedCount == 0 && process.pauseSent) {
            process.registry.d(LifecycleEvent.ON_STOP);
            process.stopSent = true;
        }
    }
}
