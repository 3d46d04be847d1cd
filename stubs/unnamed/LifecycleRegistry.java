package unnamed;

import java.util.ArrayList;

/**
 * Stands in for AndroidX's LifecycleRegistry, kept by PrintActivity and by ProcessLifecycleOwner:
 * handleLifecycleEvent hands an event to the observers.
 */
public class LifecycleRegistry {
    public final LifecycleHost owner;
    final ArrayList<LifecycleListener> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleHost owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleListener observer) {
        observers.add(observer);
    }

    public void removeObserver(LifecycleListener observer) {
        observers.remove(observer);
    }

    /** Sends event to each observer registered, in order; an observer may remove itself. */
    public void handleLifecycleEvent(LifecycleEvent event) {
        for (LifecycleListener observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onStateChanged(owner, event);
            }
        }
    }
}
