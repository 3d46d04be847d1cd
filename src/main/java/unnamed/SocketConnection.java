package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** A printer on a TCP/IP socket; EscPosPrinter opens the socket and sets the streams. */
public final class SocketConnection extends Connection {
    public Socket socket;
    public InputStream inputStream;
    public OutputStream outputStream;

    @Override
    public boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
