/*
 * Sends printer bytes over one TCP socket to host and port; connect must come before send, and
 * disconnect closes the socket and clears it so the next connect opens a new one.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** A printer on a TCP/IP port (raw printing, usually port 9100). */
public final class NetworkPrinterChannel extends PrinterChannel {
    public Socket connection;
    public String host;
    public int port;
    public int timeout;

    @Override
    public boolean isConnected() {
        return connection != null && connection.isConnected() && !connection.isClosed();
    }

    @Override
    public void connect() throws IOException {
        // An open socket is kept, while a closed one fails isConnected and is replaced by a new
        // Socket.
        if (isConnected()) {
            return;
        }
        connection = new Socket();
        connection.connect(new InetSocketAddress(host, port), timeout);
    }

    @Override
    public void disconnect() throws IOException {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    @Override
    protected void send(byte[] data) throws IOException {
        send(connection.getOutputStream(), data);
    }
}
