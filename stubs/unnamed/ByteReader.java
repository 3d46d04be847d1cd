package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Stands in for okio's buffered source: reads from a stream into its buffer as callers require. */
public final class ByteReader {
    public final DataBuffer buffer = new DataBuffer();
    private final InputStream source;

    public ByteReader(InputStream source) {
        this.source = source;
    }

    /** Fills the buffer to at least count bytes; the stream ending first is an EOFException. */
    public void require(long count) {
        byte[] chunk = new byte[8192];
        try {
            while (buffer.size < count) {
                int read = source.read(chunk);
                if (read == -1) {
                    throw new EOFException();
                }
                buffer.write(chunk, 0, read);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readIntLe() {
        require(4);
        return buffer.readIntLe();
    }

    public long readLongLe() {
        require(8);
        return buffer.readLongLe();
    }
}
