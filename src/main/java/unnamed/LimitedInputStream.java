/*
 * Wraps a stream so that at most a fixed number of bytes can be read or skipped through it. The
 * remaining counter goes down with every byte consumed, and once it reaches zero both read methods
 * report end of stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public int remaining;

    public LimitedInputStream(int limit, InputStream inputStream) {
        super(inputStream);
        this.remaining = limit;
    }

    @Override
    public final int available() throws IOException {
        return Math.min(super.available(), this.remaining);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // The request is clamped to what is left. For example, a 100-byte read with 40 bytes
        // remaining asks the wrapped stream for at most 40.
        int read = super.read(buffer, offset, Math.min(length, this.remaining));
        if (read >= 0) {
            this.remaining -= read;
        }
        return read;
    }

    @Override
    public final long skip(long count) throws IOException {
        int skipped = (int) super.skip(Math.min(count, this.remaining));
        if (skipped >= 0) {
            this.remaining -= skipped;
        }
        return skipped;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int read = super.read();
        if (read >= 0) {
            this.remaining--;
        }
        return read;
    }
}
