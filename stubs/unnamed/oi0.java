package unnamed;

/** Stands in for AndroidX's LifecycleOwner under its lost name, whose getter is a: the same owner as LifecycleHost. */
public interface oi0 extends LifecycleHost {
    qi0 a();

    @Override
    default qi0 getLifecycle() {
        return a();
    }
}
