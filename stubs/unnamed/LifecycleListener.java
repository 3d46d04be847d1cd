package unnamed;

/** Stands in for AndroidX's LifecycleEventObserver. */
public interface LifecycleListener {
    void onStateChanged(LifecycleHost owner, LifecycleEvent event);
}
