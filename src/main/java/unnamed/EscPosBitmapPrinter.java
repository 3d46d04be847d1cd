/*
 * Prints rendered pages as raster bands to an ESC/POS printer over Bluetooth, USB or a network
 * socket. The constructor picks or builds a PrinterChannel for the configured interface, reusing
 * one cached in the application's per-interface maps when keep-alive is on, connects it, wraps it
 * in a PrinterSession and sends the init command. onPage cuts each bitmap into bands, sends each
 * band through runSafely, throttles, optionally cuts the paper and re-initializes the printer.
 * onFinished disconnects and drops the cached channel unless keep-alive is on and the call is not
 * forced; write failures call onFinished(true) before rethrowing.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.calnobex.print.OpenESCPOSPrintService;
import com.calnobex.print.PrinterSettings;
import com.calnobex.print.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class EscPosBitmapPrinter extends PagePrinter {
    public final Context context;
    public final PrinterSession session;

    public EscPosBitmapPrinter(Context context, PrinterSettings printerSettings) {
        super(context, printerSettings);
        // Every exception from setup, checked or not, is rethrown unchanged through sneakyThrow,
        // so callers see the original exception type.
        try {
            this.context = context;
            int ordinal;
            PrinterChannel channel;
            PrinterInterface interfaceType = printerSettings.getInterface();
            if (interfaceType == null) {
                ordinal = -1;
            } else {
                // The switch map turns the enum ordinal into 1 for Bluetooth, 2 for USB and 3 for
                // network; a null interface gives -1 and ends at the unsupported-interface
                // exception.
                ordinal = EscPosBitmapPrinterSwitchMap.switchMap[interfaceType.ordinal()];
            }
            if (ordinal == 1) {
                LinkedHashMap bluetoothChannels = ((OpenESCPOSPrintService) context.getApplicationContext()).bluetoothChannels;
                // With keep-alive off the cache is not read, so a new channel is built and then
                // stored, replacing any channel already cached for that address.
                PrinterChannel bluetoothChannel = printerSettings.getKeepAlive() ? (BluetoothPrinterChannel) bluetoothChannels.get(printerSettings.getAddress()) : null;
                if (bluetoothChannel == null) {
                    BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
                    if (bluetoothManager == null) {
                        throw new IllegalStateException(context.getString(R.string.error_bluetooth_unavailable));
                    }
                    BluetoothDevice remoteDevice = bluetoothManager.getAdapter().getRemoteDevice(printerSettings.getAddress());
                    BluetoothPrinterChannel bluetoothPrinterChannel = new BluetoothPrinterChannel();
                    bluetoothPrinterChannel.connection = null;
                    bluetoothPrinterChannel.device = remoteDevice;
                    bluetoothChannel = bluetoothPrinterChannel;
                    bluetoothChannels.put(printerSettings.getAddress(), bluetoothChannel);
                }
                channel = bluetoothChannel;
                // A reused channel is connected again only when it reports that it is not
                // connected.
                if (!channel.isConnected()) {
                    channel.connect();
                }
            } else if (ordinal == 2) {
                LinkedHashMap usbChannels = ((OpenESCPOSPrintService) context.getApplicationContext()).usbChannels;
                PrinterChannel usbChannel = printerSettings.getKeepAlive() ? (UsbPrinterChannel) usbChannels.get(printerSettings.getAddress()) : null;
                if (usbChannel == null) {
                    UsbManager usbManager = context.getSystemService(UsbManager.class);
                    if (usbManager == null) {
                        throw new IllegalStateException(context.getString(R.string.error_usb_unavailable));
                    }
                    String address = printerSettings.getAddress();
                    HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                    Collection<UsbDevice> values = deviceList == null ? null : deviceList.values();
                    if (values == null) {
                        throw new IllegalStateException(context.getString(R.string.error_usb_device_not_found, address));
                    }
                    // The address has the form "vendorId:productId" in hex.
                    Iterator<UsbDevice> iterator = values.iterator();
                    UsbDevice matchedDevice;
                    // The first device whose ids, formatted as four-digit lowercase hex, equal the
                    // address wins, e.g. vendor 0x1a2b and product 0x0003 give "1a2b:0003"; if
                    // none matches, NoSuchElementException is thrown.
                    while (true) {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        UsbDevice usbDevice = iterator.next();
                        if (address.equals(String.format("%04x:%04x", usbDevice.getVendorId(), usbDevice.getProductId()))) {
                            matchedDevice = usbDevice;
                            break;
                        }
                    }
                    UsbPrinterChannel usbPrinterChannel = new UsbPrinterChannel();
                    usbPrinterChannel.usbManager = usbManager;
                    usbPrinterChannel.device = matchedDevice;
                    usbChannels.put(printerSettings.getAddress(), usbPrinterChannel);
                    usbChannel = usbPrinterChannel;
                }
                channel = usbChannel;
                if (!channel.isConnected()) {
                    channel.connect();
                }
            } else if (ordinal == 3) {
                LinkedHashMap networkChannels = ((OpenESCPOSPrintService) context.getApplicationContext()).networkChannels;
                // Network channels are keyed by the printer name, while the Bluetooth and USB maps
                // are keyed by address.
                PrinterChannel networkChannel = printerSettings.getKeepAlive() ? (NetworkPrinterChannel) networkChannels.get(printerSettings.getName()) : null;
                if (networkChannel == null) {
                    // The address has the form "host:port".
                    List parts = StringUtil.split(printerSettings.getAddress(), new String[]{":"});
                    String host = (String) parts.get(0);
                    // An address without a ":" part fails at parts.get(1), and a port that is not
                    // a decimal number throws NumberFormatException.
                    int port = Integer.parseInt((String) parts.get(1));
                    NetworkPrinterChannel networkPrinterChannel = new NetworkPrinterChannel();
                    networkPrinterChannel.connection = null;
                    networkPrinterChannel.host = host;
                    networkPrinterChannel.port = port;
                    networkPrinterChannel.timeout = 5000;
                    networkChannels.put(printerSettings.getName(), networkPrinterChannel);
                    networkChannel = networkPrinterChannel;
                }
                channel = networkChannel;
                if (!channel.isConnected()) {
                    channel.connect();
                }
            } else {
                throw new Exception(context.getString(R.string.error_unsupported_interface));
            }
            PrinterSession printerSession = new PrinterSession();
            printerSession.channel = channel;
            this.session = printerSession;
            // The same graphics-command setting also picks the band height in onPage.
            this.session.useEscAsterisk = printerSettings.getGraphicsCommand() == GraphicsCommand.ESC_ASTERISK;
            try {
                // Any failure while connecting or sending the init command forces
                // onFinished(true), which disconnects and removes the cached channel before the
                // exception propagates.
                this.session.channel.connect();
                if (this.session.channel.isConnected()) {
                    this.session.channel.write(PrinterSession.INIT_COMMAND);
                }
            } catch (Exception e) {
                onFinished(true);
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Teardown is skipped only when keep-alive is on and force is false. Otherwise it waits one
     * second, disconnects, and removes the channel from its cache map under the same key the
     * constructor used; if disconnect throws, the entry is still removed before that error is
     * rethrown.
     */
    @Override
    public final void onFinished(boolean force) {
        try {
            if (settings.getKeepAlive() && !force) {
                return;
            }
            Thread.sleep(1000L);
            try {
                this.session.channel.disconnect();
            } catch (Throwable error) {
                OpenESCPOSPrintService printService = (OpenESCPOSPrintService) context.getApplicationContext();
                PrinterInterface interfaceType = settings.getInterface();
                int ordinal = interfaceType == null ? -1 : EscPosBitmapPrinterSwitchMap.switchMap[interfaceType.ordinal()];
                if (ordinal == 1) {
                    printService.bluetoothChannels.remove(settings.getAddress());
                } else if (ordinal == 2) {
                    printService.usbChannels.remove(settings.getAddress());
                } else if (ordinal == 3) {
                    printService.networkChannels.remove(settings.getName());
                } else {
                    // For an unsupported interface this exception is thrown in place of the
                    // disconnect error.
                    throw new Exception(context.getString(R.string.error_unsupported_interface));
                }
                throw error;
            }
            OpenESCPOSPrintService printService = (OpenESCPOSPrintService) context.getApplicationContext();
            PrinterInterface interfaceType = settings.getInterface();
            int ordinal = interfaceType == null ? -1 : EscPosBitmapPrinterSwitchMap.switchMap[interfaceType.ordinal()];
            if (ordinal == 1) {
                printService.bluetoothChannels.remove(settings.getAddress());
            } else if (ordinal == 2) {
                printService.usbChannels.remove(settings.getAddress());
            } else if (ordinal == 3) {
                printService.networkChannels.remove(settings.getName());
            } else {
                throw new Exception(context.getString(R.string.error_unsupported_interface));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bands are 120 rows high with ESC * graphics and 128 otherwise; each band goes to
     * TaskRunnable kind 11 via runSafely, and then the printer is throttled.
     */
    @Override
    public final void onPage(Bitmap bitmap) throws InterruptedException {
        int sliceHeight;
        if (settings.getGraphicsCommand() == GraphicsCommand.ESC_ASTERISK) {
            sliceHeight = 120;
        } else {
            sliceHeight = 128;
        }
        BuildingIterator slices = SequenceIterators.iterator(new BitmapSlicer(bitmap, sliceHeight, null));
        while (slices.hasNext()) {
            Bitmap slice = (Bitmap) slices.next();
            runSafely(new TaskRunnable(11, this, slice));
            // The throttle argument is the band's length in centimetres: 128 rows at 203 dpi gives
            // 128 / 203 × 2.54 ≈ 1.60.
            throttle((float) sliceHeight / settings.getDpi() * 2.54f);
        }
        if (settings.getCut()) {
            try {
                if (this.session.channel.isConnected()) {
                    // Bytes 29, 86, 1 are the ESC/POS GS V command with mode 1, a partial cut,
                    // followed by a pause of 100.
                    this.session.channel.write(new byte[]{29, 86, 1});
                    this.session.channel.pause(100);
                }
            } catch (Exception e) {
                onFinished(true);
                throw e;
            }
        }
        // Cut delay is in seconds: 1.5 becomes a 1500 ms sleep, and lastPageTime is reset only
        // after that wait.
        if (settings.getCut() && settings.getCutDelay() > 0.0f) {
            Thread.sleep((long) (settings.getCutDelay() * 1000.0f));
            this.lastPageTime = System.currentTimeMillis();
        }
        try {
            if (this.session.channel.isConnected()) {
                // INIT_COMMAND is sent again at the end of every page, just as the constructor
                // sent it after connecting.
                this.session.channel.write(PrinterSession.INIT_COMMAND);
            }
        } catch (Exception e) {
            onFinished(true);
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
