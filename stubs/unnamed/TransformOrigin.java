package unnamed;

/** Stands in for Compose's TransformOrigin: x and y fractions packed as floats. */
public final class TransformOrigin {
    /**
     * Here a packed long, whereas Compose's TransformOrigin.Center is a TransformOrigin.
     */
    public static final long CENTER = pack(0.5f, 0.5f);
    public final long packedValue;

    public TransformOrigin(long packed) {
        this.packedValue = packed;
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransformOrigin && ((TransformOrigin) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
