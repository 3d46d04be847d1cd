package unnamed;

import java.util.ArrayList;

/**
 * Stands in for AndroidX's LifecycleRegistry under its lost name, kept by PrintActivity and by the
 * process lifecycle (h11): d hands an event to the observers.
 */
public class qi0 {
    public final LifecycleHost owner;
    final ArrayList<LifecycleListener> observers = new ArrayList<>();

    public qi0(LifecycleHost owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleListener observer) {
        observers.add(observer);
    }

    public void removeObserver(LifecycleListener observer) {
        observers.remove(observer);
    }

    /** Sends event to each observer registered, in order; an observer may remove itself. */
    public void d(LifecycleEvent event) {
        for (LifecycleListener observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onStateChanged(owner, event);
            }
        }
    }
}
