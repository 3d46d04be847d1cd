package unnamed;

/** Stands in for Compose's long-press result "released" before the timeout, with the change that went up. */
public final class LongPressReleased {
    public final PointerChange change;

    public LongPressReleased(PointerChange change) {
        this.change = change;
    }
}
