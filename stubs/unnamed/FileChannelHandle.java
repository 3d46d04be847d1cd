package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;

/** Stands in for okio's FileHandle: an open file, read or written as a stream over its channel. */
public final class FileChannelHandle implements Closeable {
    private final FileChannel channel;

    public FileChannelHandle(FileChannel channel) {
        this.channel = channel;
    }

    public InputStream inputStream() {
        return Channels.newInputStream(channel);
    }

    public OutputStream outputStream() {
        return Channels.newOutputStream(channel);
    }

    /** Forces what was written out to the storage device. */
    public void flush() throws IOException {
        channel.force(true);
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
