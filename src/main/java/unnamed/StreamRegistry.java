package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/** The streams of the connection EscPosPrinter last used, new or stored, which its status thread reads and writes. */
public final class StreamRegistry {
    private static final StreamRegistry INSTANCE = new StreamRegistry();
    public volatile InputStream inputStream;
    public volatile OutputStream outputStream;

    public static StreamRegistry getInstance() {
        return INSTANCE;
    }
}
