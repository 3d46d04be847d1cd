package unnamed;

/** Stands in for Compose's PointerId equality on its packed value. */
public final class PointerId {
    private PointerId() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
