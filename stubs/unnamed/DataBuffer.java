package unnamed;

import java.util.Arrays;

/** Stands in for okio's Buffer: a queue of bytes, written at its end and read from its front. */
public final class DataBuffer {
    private byte[] data = new byte[32];
    private int head;
    public long size;

    public DataBuffer write(ByteSequence bytes) {
        return write(bytes.internalArray(), 0, bytes.size());
    }

    public DataBuffer write(byte[] source, int offset, int count) {
        int end = head + (int) size;
        if (end + count > data.length) {
            data = Arrays.copyOfRange(data, head, Math.max(2 * data.length, (int) size + count));
            head = 0;
            end = (int) size;
        }
        System.arraycopy(source, offset, data, end, count);
        size += count;
        return this;
    }

    /** Moves the first count bytes of source to the end of this buffer. */
    public void writeFrom(DataBuffer source, long count) {
        write(source.readByteArray(count), 0, (int) count);
    }

    public byte getByte(long index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size);
        }
        return data[head + (int) index];
    }

    /**
     * Reading an empty buffer throws IndexOutOfBoundsException here, where okio's Buffer throws
     * EOFException.
     */
    public byte readByte() {
        byte b = getByte(0);
        head++;
        size--;
        return b;
    }

    public boolean exhausted() {
        return size == 0;
    }

    public boolean startsWith(ByteSequence prefix) {
        int n = prefix.size();
        return size >= n && Arrays.equals(data, head, head + n, prefix.internalArray(), 0, n);
    }

    /** Index of the first byte that is one of targets, or -1. */
    public long indexOfAny(ByteSequence targets) {
        for (int i = 0; i < size; i++) {
            for (byte target : targets.internalArray()) {
                if (data[head + i] == target) {
                    return i;
                }
            }
        }
        return -1;
    }

    public ByteSequence readByteSequence(long count) {
        return new ByteSequence(readByteArray(count));
    }

    /**
     * Asking for more than size bytes throws IndexOutOfBoundsException here; okio throws
     * EOFException.
     */
    public byte[] readByteArray(long count) {
        if (count > size) {
            throw new IndexOutOfBoundsException("reading " + count + " of " + size);
        }
        byte[] bytes = Arrays.copyOfRange(data, head, head + (int) count);
        head += (int) count;
        size -= count;
        return bytes;
    }

    /**
     * Unlike okio, when fewer than four bytes remain they are consumed before the throw.
     */
    public int readIntLe() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (readByte() & 0xff) << (8 * i);
        }
        return value;
    }

    public long readLongLe() {
        return (readIntLe() & 0xffffffffL) | ((long) readIntLe() << 32);
    }
}
