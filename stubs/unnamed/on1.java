package unnamed;

/** Stands in for Compose's TransformOrigin under its lost name: x and y fractions packed as floats. */
public final class on1 {
    public static final long b = pack(0.5f, 0.5f);
    public final long a;

    public on1(long packed) {
        this.a = packed;
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof on1 && ((on1) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
