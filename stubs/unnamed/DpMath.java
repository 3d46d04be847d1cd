package unnamed;

/** Stands in for Compose's Dp value class equality. */
public final class DpMath {
    private DpMath() {
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
