/*
 * Holds an RFCOMM socket to device and writes bytes to its output stream. connect opens a new
 * socket only when none is connected, replacing a stale one. disconnect closes the socket and
 * forgets it, so the next connect starts fresh.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/** A printer on a Bluetooth serial port (RFCOMM, the serial port profile). */
public final class BluetoothPrinterChannel extends PrinterChannel {
    public static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public BluetoothSocket connection;
    public BluetoothDevice device;

    @Override
    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    @Override
    public void connect() throws IOException {
        if (isConnected()) {
            return;
        }
        // device has to be set before the first connect.
        connection = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
        connection.connect();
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
        // Needs a prior connect, since the stream is taken from the current socket.
        send(connection.getOutputStream(), data);
    }
}
