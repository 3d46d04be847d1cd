package unnamed;

/** Stands in for Compose's long-press result "canceled": a change was consumed or left the bounds. */
public final class LongPressCanceled {
    public static final LongPressCanceled INSTANCE = new LongPressCanceled();

    private LongPressCanceled() {
    }
}
