package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Stands in for okio's Source: the bytes of a file, read as a stream. */
public final class ByteSource extends FilterInputStream {
    public ByteSource(InputStream in) {
        super(in);
    }
}
