package unnamed;

/** Stands in for the long-press result "released" before the timeout, with the change that went up. */
public final class ik0 {
    public final PointerChange change;

    public ik0(PointerChange change) {
        this.change = change;
    }
}
