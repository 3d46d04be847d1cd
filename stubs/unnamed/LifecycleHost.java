package unnamed;

/** Stands in for AndroidX's LifecycleOwner. */
public interface LifecycleHost {
    LifecycleRegistry getLifecycle();
}
