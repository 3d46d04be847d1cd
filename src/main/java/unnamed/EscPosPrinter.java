/*
 * Opens or reuses a Bluetooth or TCP connection to a printer, starts a worker thread on the shared
 * PrintQueue, and turns each page bitmap into buffered text commands that are written to that
 * queue. The constructor picks the connection from the interface setting, stores a new one in a
 * map on the application service, and publishes its streams in the StreamRegistry singleton before
 * the worker starts. onPage needs a finished constructor: it cuts the bitmap into bands, sends
 * each band, then appends FORM and PRINT and writes the whole buffer. onFinished stops the worker
 * and, unless keep-alive applies, closes the connection and drops it from its map.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;

import com.calnobex.print.OpenESCPOSPrintService;
import com.calnobex.print.PrinterSettings;
import com.calnobex.print.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.List;

public final class EscPosPrinter extends PagePrinter
{
    public final Context context;
    public final Connection connection;
    /**
     * Runs a SerialPortTask on the shared PrintQueue; it is interrupted in onFinished.
     */
    public final Thread worker;
    /**
     * Collects command text between writes; onPage encodes it with its charset and replaces it
     * with an empty buffer after each page.
     */
    public final PrintCommandBuffer commandBuffer;

    public EscPosPrinter(Context context, PrinterSettings settings)
    {
        super(context, settings);
        try {
            this.context = context;
            PrinterInterface interfaceType = settings.getInterface();
            int kind;
            if (interfaceType == null) {
                kind = -1;
            } else {
                // Kind 1 takes the Bluetooth branch and kind 2 the network branch; a null
                // interface becomes -1 and, like any other value, ends in the
                // unsupported-connection exception.
                kind = EscPosPrinterSwitchMap.switchMap[interfaceType.ordinal()];
            }

            SocketConnection socketConnection = null;
            Connection selected = null;
            if (kind != 1) {
                if (kind != 2) {
                    throw new Exception(context.getString(R.string.error_unsupported_connection));
                }

                // Network connections are keyed by the printer name, while Bluetooth ones are
                // keyed by the device address; onFinished removes them with the same keys.
                LinkedHashMap connections = ((OpenESCPOSPrintService) context.getApplicationContext()).networkConnections;
                if (settings.getKeepAlive()) {
                    socketConnection = (SocketConnection) connections.get(settings.getName());
                    selected = socketConnection;
                }

                // A new socket is opened when keep-alive is off, nothing is stored, or the stored
                // connection has dropped, on a connection of its own.
                if (selected == null || !socketConnection.isConnected()) {
                    socketConnection = new SocketConnection();
                    selected = socketConnection;

                    // The address has the form "host:port"
                    List parts = StringUtil.split(settings.getAddress(), new String[]{":"});
                    String host = (String) parts.get(0);
                    int port = Integer.parseInt((String) parts.get(1));
                    InetAddress hostAddress = InetAddress.getByName(host);
                    InetSocketAddress socketAddress = new InetSocketAddress(hostAddress, port);
                    (socketConnection.socket = new Socket()).connect(socketAddress, 3000);
                    socketConnection.outputStream = socketConnection.socket.getOutputStream();
                    socketConnection.inputStream = socketConnection.socket.getInputStream();
                    // Storing under the name lets a later job with keep-alive reuse this socket.
                    connections.put(settings.getName(), selected);
                }
                // The streams of the connection in use, new or stored, are published in the shared
                // StreamRegistry.
                StreamRegistry streams = StreamRegistry.getInstance();
                streams.inputStream = socketConnection.inputStream;
                streams.outputStream = socketConnection.outputStream;
            } else {
                LinkedHashMap connections = ((OpenESCPOSPrintService) context.getApplicationContext()).bluetoothConnections;
                BluetoothConnection bluetoothConnection;
                if (settings.getKeepAlive()) {
                    bluetoothConnection = (BluetoothConnection) connections.get(settings.getAddress());
                } else {
                    bluetoothConnection = null;
                }

                if (bluetoothConnection == null || !bluetoothConnection.isConnected()) {
                    bluetoothConnection = new BluetoothConnection();

                    String address = settings.getAddress();
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    BluetoothDevice remoteDevice = defaultAdapter.getRemoteDevice(address);
                    // Any running discovery is cancelled before connecting.
                    if (defaultAdapter.isDiscovering()) {
                        defaultAdapter.cancelDiscovery();
                    }
                    if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                        ThrowHelpers.failWith("Bluetooth Address is not valid.");
                        throw null;
                    }
                    bluetoothConnection.socket = remoteDevice.createInsecureRfcommSocketToServiceRecord(BluetoothConnection.SERIAL_PORT);
                    BluetoothSocket socket = bluetoothConnection.socket;
                    if (socket == null) {
                        ThrowHelpers.failWith("Bluetooth Socket is null.");
                        throw null;
                    }
                    try {
                        socket.connect();
                    } catch (IOException e) {
                        // The socket is closed before the error is passed on, so no half-opened
                        // socket stays behind and nothing is stored in the map.
                        socket.close();
                        throw e;
                    }
                    bluetoothConnection.inputStream = bluetoothConnection.socket.getInputStream();
                    bluetoothConnection.outputStream = bluetoothConnection.socket.getOutputStream();
                    // Marked connected only once both streams are obtained.
                    bluetoothConnection.connected = true;
                    connections.put(settings.getAddress(), bluetoothConnection);
                }
                StreamRegistry streams = StreamRegistry.getInstance();
                streams.inputStream = bluetoothConnection.inputStream;
                streams.outputStream = bluetoothConnection.outputStream;
                selected = bluetoothConnection;
            }

            connection = selected;
            // Polls every 100 ms with no time limit until the connection reports connected.
            while (!connection.isConnected()) {
                Thread.sleep(100L);
            }

            SerialPortTask task = new SerialPortTask();
            PrintQueue queue = PrintQueue.getInstance();
            task.queue = queue;
            synchronized (queue) {
                // Clears entries left from an earlier job before the new worker reads the queue.
                queue.entries.removeAllElements();
            }
            task.status = StatusHolder.obtain();
            this.worker = new Thread(task);
            this.worker.start();

            PrintCommandBuffer buffer = new PrintCommandBuffer();
            buffer.commands = new StringBuffer();
            buffer.timeout = 5000;
            buffer.status = StatusHolder.obtain();
            // Wait a few polls for the printer status to become ready
            int attempts = 0;
            try {
                // The ready check runs at most 11 times with a 250 ms sleep after each, about 2.75
                // s in all; setup continues whether or not the status ever turns to serving.
                do {
                    if (buffer.status.serving) {
                        break;
                    }
                    Thread.sleep(250L);
                } while (++attempts <= 10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            buffer.status.wakeUpMode = 1;
            buffer.charset = "ISO-8859-1";
            buffer.queue = PrintQueue.getInstance();
            commandBuffer = buffer;
            // Sends the command with code 0 once the buffer fields are set, since the command
            // works through commandBuffer.
            runSafely(new PrinterCommand(this, 0));
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves the constructor unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFinished(boolean force) {
        try {
            if (worker.isAlive()) {
                worker.interrupt();
            }
            // With keep-alive and no force the connection stays open and stored for the next job;
            // only the worker is stopped.
            if (settings.getKeepAlive() && !force) {
                return;
            }
            if (connection.isConnected()) {
                connection.close();
            }
            OpenESCPOSPrintService service = (OpenESCPOSPrintService) context.getApplicationContext();
            PrinterInterface interfaceType = settings.getInterface();
            int kind;
            if (interfaceType == null) {
                kind = -1;
            } else {
                kind = EscPosPrinterSwitchMap.switchMap[interfaceType.ordinal()];
            }
            if (kind != 1) {
                if (kind != 2) {
                    throw new Exception(context.getString(R.string.error_unsupported_connection));
                }
                // Removes the entry so the next job opens a new connection.
                service.networkConnections.remove(settings.getName());
                return;
            }
            service.bluetoothConnections.remove(settings.getAddress());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPage(Bitmap bitmap) throws UnsupportedEncodingException, InterruptedException {
        throttle(0.0F);
        // Sends the command with code 1 before any band of the page.
        runSafely(new PrinterCommand(this, 1));
        BuildingIterator slices = SequenceIterators.iterator(new CpclBandGenerator(bitmap, null));
        while (slices.hasNext()) {
            PageRect rect = (PageRect) slices.next();
            // Each band generated for the bitmap is cropped to its PageRect and sent as its own
            // command.
            Bitmap slice = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width, rect.height);
            runSafely(new CpclSliceCommand(this, slice, rect));
        }
        try {
            // FORM is added only if no command has set formStarted; PRINT is always added last.
            if (!commandBuffer.formStarted) {
                commandBuffer.addCommand("FORM");
            }
            commandBuffer.addCommand("PRINT");
            commandBuffer.queue.write(commandBuffer.commands.toString().getBytes(commandBuffer.charset), commandBuffer.timeout);
            // Starts an empty buffer so the next page does not resend these commands.
            commandBuffer.commands = new StringBuffer();
        } catch (Exception e) {
            // A failed write forces the connection closed and removed even with keep-alive, then
            // the error is rethrown.
            onFinished(true);
            throw e;
        }
        throttle(settings.getHeight());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass as T; callers write throw sneakyThrow(...) so
        // the compiler treats that path as ending.
        throw (T) thrown;
    }
}
