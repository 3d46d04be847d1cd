package unnamed;

/** Stands in for Compose's PointerId equality on its packed value. */
public final class wu {
    private wu() {
    }

    public static boolean s(long first, long second) {
        return first == second;
    }
}
