package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** A link to an ESC/POS printer that EscPosBitmapPrinter writes its commands to. */
public abstract class PrinterChannel {
    public abstract boolean isConnected();

    public abstract void connect() throws IOException;

    public abstract void disconnect() throws IOException;

    protected abstract void send(byte[] data) throws IOException;

    public final void write(byte[] data) {
        try {
            send(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Gives the printer time to carry out what it was sent, such as a cut. */
    public final void pause(int millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    static void send(OutputStream out, byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }
}
