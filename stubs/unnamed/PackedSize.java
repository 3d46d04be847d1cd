package unnamed;

/** Stands in for Compose's Size: two floats packed in a long, width in the high and height in the low 32 bits. */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static PackedSize of(float width, float height) {
        return new PackedSize(((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL));
    }

    public float width() {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public float height() {
        return Float.intBitsToFloat((int) packed);
    }
}
