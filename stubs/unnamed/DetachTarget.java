package unnamed;

/** Stands in for what a view's detach is reported to (DetachCleanupListener's callback). */
public interface DetachTarget {
    void onDetached();
}
