package com.calnobex.print;

import static com.calnobex.print.PrintSpooler.TcpPrinter;
import static com.calnobex.print.PrintSpooler.pages;
import static com.calnobex.print.PrintSpooler.print;
import static com.calnobex.print.PrintSpooler.printer;
import static com.calnobex.print.PrintSpooler.rows;
import static com.calnobex.print.PrintSpooler.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GraphicsCommand.CPCL;
import static unnamed.GraphicsCommand.GS_V_0;
import static unnamed.PrinterInterface.BLUETOOTH;
import static unnamed.PrinterInterface.TCP_IP;
import static unnamed.PrinterInterface.USB;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.print.PrinterId;
import android.print.PrinterInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BluetoothPrinterChannel;
import unnamed.CalnoBexDiscoverySession;
import unnamed.PrinterChannel;
import unnamed.PrinterSettingsUpdate;
import unnamed.UnitValue;
import unnamed.UsbPrinterChannel;

@RunWith(RobolectricTestRunner.class)
public class PrintServiceTest {
    /** The two pages of two-pages.pdf at 72 dpi, trimmed below their last black row: one black box each. */
    static final List<List<String>> PAGES = List.of(box(8, 10, 40, 30), box(100, 50, 136, 70));
    final OpenESCPOSPrintService app = (OpenESCPOSPrintService) RuntimeEnvironment.getApplication();
    final byte[] pdf;

    public PrintServiceTest() throws Exception {
        pdf = Files.readAllBytes(Path.of("src/test/data/two-pages.pdf"));
    }

    static List<String> box(int left, int top, int right, int bottom) {
        List<String> rows = new ArrayList<>();
        for (int y = 0; y < bottom; y++) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < 144; x++) {
                row.append(y >= top && x >= left && x < right ? '#' : '.');
            }
            rows.add(row.toString());
        }
        return rows;
    }

    static PrinterId id(CalnoBexDiscoverySession session, String key) {
        return session.getPrinters().stream().filter(info -> info.getId().getLocalId().equals(key)).findFirst().orElseThrow().getId();
    }

    void bond(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Set.of(device));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Prints the job while reading what the printer's stream (once it exists) receives. */
    byte[] printed(CalnoBexDiscoverySession session, String key, Supplier<InputStream> stream) throws Exception {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        AtomicBoolean done = new AtomicBoolean();
        Thread reader = new Thread(() -> {
            try {
                for (InputStream in = null; !done.get() || in != null && in.available() > 0; ) {
                    if (in == null) {
                        in = stream.get();
                    } else if (in.available() > 0) {
                        received.write(in.read());
                    } else {
                        Thread.sleep(1);
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        reader.start();
        assertNull(print(session, id(session, key), pdf));
        done.set(true);
        reader.join();
        return received.toByteArray();
    }

    @Test
    public void tcpJobPrintsThePagesAsRaster() throws Exception {
        try (TcpPrinter printer = new TcpPrinter(null)) {
            CalnoBexDiscoverySession session = start(1, printer("Receipts", printer.address(), TCP_IP, GS_V_0));
            assertNull(print(session, id(session, printer.address()), pdf));
            assertEquals(PAGES, pages(printer.bytes(), new ArrayList<>()));
        }
    }

    @Test
    public void bluetoothAndUsbJobsPrintThePages() throws Exception {
        bond("00:11:22:33:44:55", "Kitchen");
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface bulk = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        bulk.setEndpoints(new Parcelable[]{out});
        UsbConfiguration configuration = new UsbConfiguration(1, "printer", 0, 0);
        configuration.setInterfaces(new Parcelable[]{bulk});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a, 0x2f, 0, 0, 0, "maker", "printer", "1",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build((IUsbSerialReader) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IUsbSerialReader.class}, (proxy, method, args) -> null));
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        CalnoBexDiscoverySession session = start(2, printer("BT", "00:11:22:33:44:55", BLUETOOTH, GS_V_0), printer("USB", "001a:002f", USB, GS_V_0));
        assertEquals(PAGES, pages(printed(session, "00:11:22:33:44:55", () -> {
            BluetoothPrinterChannel channel = (BluetoothPrinterChannel) app.bluetoothChannels.get("00:11:22:33:44:55");
            return channel == null || channel.connection == null ? null : shadowOf(channel.connection).getOutputStreamSink();
        }), new ArrayList<>()));
        assertEquals(PAGES, pages(printed(session, "001a:002f", () -> {
            UsbPrinterChannel channel = (UsbPrinterChannel) app.usbChannels.get("001a:002f");
            return channel == null || channel.connection == null ? null : shadowOf(channel.connection).getOutgoingDataStream();
        }), new ArrayList<>()));
    }

    @Test
    public void cpclJobGoesThroughEscPosPrinter() throws Exception {
        try (TcpPrinter printer = new TcpPrinter("CMP-20 v3")) {
            CalnoBexDiscoverySession session = start(1, printer("Labels", printer.address(), TCP_IP, CPCL).toBuilder().setHeight(3.5278f).build());
            assertNull(print(session, id(session, printer.address()), pdf));
            byte[] sent = printer.bytes();
            String text = new String(sent, StandardCharsets.ISO_8859_1), label = "! 0 72 72 100 1\r\nPAGE-WIDTH 144\r\nCG 18 30 0 0 ";
            assertTrue(text, text.startsWith("\0\0\u001bs\u001b@" + label));
            assertEquals(PAGES.get(0), rows(sent, 6 + label.length(), 18, 30));
            assertTrue(text.endsWith("\r\nFORM\r\nPRINT\r\n") && text.split("PRINT").length == 3);
        }
    }

    @Test
    public void aKeepAlivePrinterGetsBothJobsOverOneConnection() throws Exception {
        try (TcpPrinter printer = new TcpPrinter(null)) {
            CalnoBexDiscoverySession session = start(1, printer("Receipts", printer.address(), TCP_IP, GS_V_0).toBuilder().setKeepAlive(true).build());
            assertNull(print(session, id(session, printer.address()), pdf));
            assertNull(print(session, id(session, printer.address()), pdf));
            ((PrinterChannel) app.networkChannels.get("Receipts")).disconnect();
            List<List<String>> twice = new ArrayList<>(PAGES);
            twice.addAll(PAGES);
            assertEquals(twice, pages(printer.bytes(), new ArrayList<>()));
            assertEquals(1, printer.accepted.get());
        }
    }

    @Test
    public void discoveryListsTheEnabledPrintersAndDropsARemovedOne() throws Exception {
        bond("00:11:22:33:44:55", "Kitchen");
        CalnoBexDiscoverySession session = start(2, printer("Front", "127.0.0.1:9100", TCP_IP, GS_V_0),
                printer("Back", "127.0.0.1:9101", TCP_IP, GS_V_0).toBuilder().setEnabled(false).build(),
                printer("BT", "00:11:22:33:44:55", BLUETOOTH, GS_V_0));
        assertEquals(List.of("Front", "Kitchen"), session.getPrinters().stream().map(PrinterInfo::getName).sorted().toList());
        PrintSpooler.save(new PrinterSettingsUpdate("127.0.0.1:9100", null, 0));
        PrintSpooler.await(() -> session.getPrinters().size() == 1);
        assertEquals("Kitchen", session.getPrinters().get(0).getName());
    }

    @Test
    public void aPrinterWithoutPortFailsItsJobAndTheNextJobPrints() throws Exception {
        try (TcpPrinter printer = new TcpPrinter(null)) {
            CalnoBexDiscoverySession session = start(2, printer("No port", "127.0.0.1", TCP_IP, GS_V_0), printer("Receipts", printer.address(), TCP_IP, GS_V_0));
            assertEquals("Index: 1, Size: 1", print(session, id(session, "127.0.0.1"), pdf));
            assertNull(print(session, id(session, printer.address()), pdf));
            assertEquals(PAGES, pages(printer.bytes(), new ArrayList<>()));
        }
    }

    @Test
    public void htmlPagesTakeTheirWidthAndMarginsInDots() {
        assertEquals(384, UnitValue.toPx(203, 4.8f));
        Bitmap page = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.BLACK);
        Bitmap framed = UnitValue.addMargins(page, 1, 2, 3, 4);
        assertEquals(List.of(8, 5, Color.WHITE, Color.BLACK, Color.BLACK, Color.WHITE), List.of(framed.getWidth(), framed.getHeight(),
                framed.getPixel(3, 1), framed.getPixel(4, 1), framed.getPixel(5, 1), framed.getPixel(6, 1)));
    }
}
