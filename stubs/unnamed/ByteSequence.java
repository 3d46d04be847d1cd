package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Stands in for okio's ByteString: an immutable run of bytes, compared by content. */
public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    private final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }

    /** Index of the first occurrence of target in bytes, or -1. */
    public static int find(ByteSequence bytes, ByteSequence target) {
        return bytes.indexOf(target.data, 0);
    }

    public int indexOf(byte[] target, int fromIndex) {
        for (int i = Math.max(fromIndex, 0); i <= data.length - target.length; i++) {
            if (Arrays.equals(data, i, i + target.length, target, 0, target.length)) {
                return i;
            }
        }
        return -1;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    /** The bytes themselves, not a copy: callers must not change them. */
    public byte[] internalArray() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && Arrays.equals(data, ((ByteSequence) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
