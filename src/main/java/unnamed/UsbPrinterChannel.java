/*
 * Connects to a USB printer through Android's USB host API and sends raw bytes in bulk transfers.
 * connect looks through the device's interfaces in order for a bulk OUT endpoint, opens the
 * device, claims that interface and only then stores the connection, which is all that isConnected
 * tests. disconnect releases the interface and closes the connection. send uses the stored
 * connection and endpoint, so a successful connect must come before it.
 */
package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;

/** A printer on USB: its first interface with a bulk OUT endpoint takes the data. */
public final class UsbPrinterChannel extends PrinterChannel {
    /**
     * usbManager and device must be set before connect; connection stays null until connect
     * succeeds and is null again after disconnect.
     */
    public UsbManager usbManager;
    public UsbDevice device;
    public UsbDeviceConnection connection;
    /**
     * The interface and endpoint are found once and kept after disconnect, so a later connect
     * skips the search: its loop conditions stop at once when endpoint is already set.
     */
    private UsbInterface usbInterface;
    private UsbEndpoint endpoint;

    @Override
    public boolean isConnected() {
        return connection != null;
    }

    @Override
    public void connect() throws IOException {
        // A connect on a connected channel does nothing.
        if (isConnected()) {
            return;
        }
        // Both loops stop at the first match, so the earliest interface wins: with only an IN
        // endpoint on interface 0 and a bulk OUT on interface 1, interface 1 is claimed.
        for (int i = 0; i < device.getInterfaceCount() && endpoint == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            for (int e = 0; e < candidate.getEndpointCount() && endpoint == null; e++) {
                UsbEndpoint out = candidate.getEndpoint(e);
                if (out.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && out.getDirection() == UsbConstants.USB_DIR_OUT) {
                    usbInterface = candidate;
                    endpoint = out;
                }
            }
        }
        if (endpoint == null) {
            throw new IOException("USB device " + device.getDeviceName() + " has no bulk output");
        }
        UsbDeviceConnection opened = usbManager.openDevice(device);
        if (opened == null || !opened.claimInterface(usbInterface, true)) {
            throw new IOException("USB device " + device.getDeviceName() + " could not be opened");
        }
        // The connection is stored only after the claim succeeds, so a failed open leaves
        // isConnected false.
        connection = opened;
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
    }

    @Override
    protected void send(byte[] data) throws IOException {
        // Data goes in chunks of at most 16384 bytes, each with a 5000 ms timeout. bulkTransfer
        // returns the count it sent, so offset moves by that: 40000 bytes sent in full go as
        // 16384, 16384 and 7232. An empty array sends nothing.
        for (int offset = 0; offset < data.length; ) {
            int sent = connection.bulkTransfer(endpoint, data, offset, Math.min(16384, data.length - offset), 5000);
            // A negative count means the transfer failed or timed out.
            if (sent < 0) {
                throw new IOException("USB transfer failed");
            }
            offset += sent;
        }
    }
}
