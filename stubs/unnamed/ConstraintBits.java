package unnamed;

/**
 * Stands in for Compose's Constraints: min and max width and height packed in a long, 16 bits
 * each (min width lowest, then max width, min height, max height); 0xFFFF in a max is INFINITY
 * (unbounded). Sizes run from 0 to 65534.
 */
public final class ConstraintBits {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int MASK = 0xFFFF;

    private ConstraintBits() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return bits(minWidth) | bits(maxWidth) << 16 | bits(minHeight) << 32 | bits(maxHeight) << 48;
    }

    private static long bits(int size) {
        return size == INFINITY ? MASK : size;
    }

    private static int get(long constraints, int shift) {
        int size = (int) (constraints >>> shift) & MASK;
        return size == MASK ? INFINITY : size;
    }

    public static int minWidth(long constraints) {
        return get(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return get(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return get(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return get(constraints, 48);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != INFINITY;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != INFINITY;
    }
}
