/*
 * Reads primitive values from a stream in a selectable byte order while counting the bytes
 * consumed in position. The multi-byte readers for short, unsigned short, int and long build their
 * result one byte at a time and honour byteOrder, which starts as big-endian; readFloat and
 * readDouble build on readInt and readLong. readBoolean, readChar, readUTF and readUnsignedByte
 * pass straight through to DataInputStream. Every read and skip advances position, so callers can
 * use it as an offset into the source. Mark, reset, skipBytes and readLine are not supported.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class OrderedDataInputStream extends InputStream implements DataInput {
    public final DataInputStream dataInputStream;
    /**
     * Total size of the source when it is known. It is the array length for the byte-array
     * constructor, is copied from a wrapped OrderedDataInputStream, and is -1 otherwise.
     */
    public int length;
    public int position;
    public ByteOrder byteOrder;
    /**
     * Allocated on the first skipFully call that needs it, then reused.
     */
    public byte[] skipBuffer;

    public OrderedDataInputStream(InputStream inputStream) {
        this(0, inputStream);
    }

    public OrderedDataInputStream(byte[] data) {
        this(0, new ByteArrayInputStream(data));
        this.length = data.length;
    }

    public OrderedDataInputStream(int unused, InputStream inputStream) {
        this.dataInputStream = new DataInputStream(inputStream);
        this.dataInputStream.mark(0);
        this.position = 0;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        // Only another OrderedDataInputStream can pass its length on; any other stream leaves
        // length at -1.
        this.length = inputStream instanceof OrderedDataInputStream ? ((OrderedDataInputStream) inputStream).length : -1;
    }

    /**
     * Skips exactly count bytes or throws EOFException. skip may return 0 without being at the
     * end, so when it makes no progress the loop reads up to 8192 bytes into skipBuffer instead.
     * Only a read that returns -1 counts as end of stream.
     */
    public final void skipFully(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            int left = count - skipped;
            int skip = (int) this.dataInputStream.skip(left);
            int read;
            if (skip <= 0) {
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                int min = Math.min(8192, left);
                read = this.dataInputStream.read(this.skipBuffer, 0, min);
                if (read == -1) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
            } else {
                read = skip;
            }
            skipped += read;
        }
        // position is advanced once with the total, so it stays unchanged if EOFException is
        // thrown partway through.
        this.position += skipped;
    }

    @Override
    public final int available() throws IOException {
        return this.dataInputStream.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        int read = this.dataInputStream.read();
        // An end-of-stream result of -1 leaves position unchanged.
        this.position += read < 0 ? 0 : 1;
        return read;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.dataInputStream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        int read = this.dataInputStream.read();
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.dataInputStream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position = buffer.length + this.position;
        this.dataInputStream.readFully(buffer);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        int read = this.dataInputStream.read();
        int read2 = this.dataInputStream.read();
        int read3 = this.dataInputStream.read();
        int read4 = this.dataInputStream.read();
        // read returns -1 at end of stream, so OR-ing the four results is negative if any byte is
        // missing.
        if ((read | read2 | read3 | read4) < 0) {
            throw new EOFException();
        }
        // For the bytes 01 02 03 04, little-endian gives 0x04030201 and big-endian gives
        // 0x01020304.
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
        } else {
            ThrowHelpers.failWithValue(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        int read = this.dataInputStream.read();
        int read2 = this.dataInputStream.read();
        int read3 = this.dataInputStream.read();
        int read4 = this.dataInputStream.read();
        int read5 = this.dataInputStream.read();
        int read6 = this.dataInputStream.read();
        int read7 = this.dataInputStream.read();
        int read8 = this.dataInputStream.read();
        // As in readInt, a single -1 among the eight reads makes the OR negative.
        if ((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return ((long) read) + (((long) read2) << 8) + (((long) read3) << 16) + (((long) read4) << 24) + (((long) read5) << 32) + (((long) read6) << 40) + (((long) read7) << 48) + (((long) read8) << 56);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            // The mirror of the little-endian case: the first byte read lands in the top 8 bits.
            return ((long) read8) + (((long) read7) << 8) + (((long) read6) << 16) + (((long) read5) << 24) + (((long) read4) << 32) + (((long) read3) << 40) + (((long) read2) << 48) + (((long) read) << 56);
        } else {
            ThrowHelpers.failWithValue(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        int read = this.dataInputStream.read();
        int read2 = this.dataInputStream.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The bytes FF 7F give 0x7FFF = 32767 little-endian. Big-endian they give 0xFF7F,
            // which the cast to short turns into -129.
            return (short) ((read2 << 8) + read);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((read << 8) + read2);
        } else {
            ThrowHelpers.failWithValue(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.dataInputStream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.dataInputStream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        int read = this.dataInputStream.read();
        int read2 = this.dataInputStream.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Unlike readShort, there is no cast, so the result stays in 0..65535; the bytes FF FF
            // give 65535 in either order.
            return (read2 << 8) + read;
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 8) + read2;
        } else {
            ThrowHelpers.failWithValue(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int count) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int count) throws IOException {
        this.position = count + this.position;
        this.dataInputStream.readFully(buffer, offset, count);
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int read = this.dataInputStream.read(buffer, offset, count);
        // Math.max keeps an end-of-stream result of -1 from lowering position.
        this.position += Math.max(read, 0);
        return read;
    }
}
