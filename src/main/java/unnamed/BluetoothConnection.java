package unnamed;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/** A printer on a Bluetooth serial port; EscPosPrinter connects the socket and sets the streams. */
public final class BluetoothConnection extends Connection {
    public static final UUID SERIAL_PORT = BluetoothPrinterChannel.SERIAL_PORT;
    public BluetoothSocket socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    public volatile boolean connected;

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void close() throws IOException {
        connected = false;
        socket.close();
    }
}
