package unnamed;

/** Stands in for the long-press result "canceled": a change was consumed or left the bounds. */
public final class hk0 {
    public static final hk0 a = new hk0();

    private hk0() {
    }
}
