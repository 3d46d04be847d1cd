/*
 * Robolectric tests of the print service's job path. Each test saves printers, starts a discovery
 * session, prints the two-page test PDF and decodes the bytes a printer received back into rows of
 * '#' and '.' to compare with PAGES. TCP/IP printers are loopback servers from
 * PrintSpooler.TcpPrinter; Bluetooth and USB devices are Robolectric shadows. The tests cover
 * raster and CPCL output, keep-alive links reused across jobs, discovery updates, the status
 * thread's stop conditions, failed jobs that leave the next job free to print, cuts at a speed
 * limit and HTML pages sent from PrintActivity.
 */
package com.calnobex.print;

import static com.calnobex.print.PrintSpooler.TcpPrinter;
import static com.calnobex.print.PrintSpooler.attachUsb;
import static com.calnobex.print.PrintSpooler.id;
import static com.calnobex.print.PrintSpooler.pages;
import static com.calnobex.print.PrintSpooler.print;
import static com.calnobex.print.PrintSpooler.printed;
import static com.calnobex.print.PrintSpooler.printer;
import static com.calnobex.print.PrintSpooler.rows;
import static com.calnobex.print.PrintSpooler.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.print.PrinterInfo;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import unnamed.BluetoothConnection;
import unnamed.BluetoothPrinterChannel;
import unnamed.CalnoBexDiscoverySession;
import unnamed.Connection;
import unnamed.HtmlPrintJob;
import unnamed.PageRenderer;
import unnamed.PrinterChannel;
import unnamed.PrintQueue;
import unnamed.PrinterSettingsUpdate;
import unnamed.SequenceIterators;
import unnamed.SerialPortTask;
import unnamed.StatusHolder;
import unnamed.StreamRegistry;

@RunWith(RobolectricTestRunner.class)
public class PrintServiceTest {
    /** The two pages of two-pages.pdf at 72 dpi, trimmed below their last black row: one black box each. */
    static final List<List<String>> PAGES = List.of(box(8, 10, 40, 30), box(100, 50, 136, 70));
    /**
     * Its channel and connection maps give the tests the live links to close or inspect.
     */
    final OpenESCPOSPrintService app = (OpenESCPOSPrintService) RuntimeEnvironment.getApplication();
    final byte[] pdf;

    public PrintServiceTest() throws Exception {
        pdf = Files.readAllBytes(Path.of("src/test/data/two-pages.pdf"));
    }

    /**
     * Builds rows 0 to bottom - 1, each 144 characters wide, with '#' where y >= top and left <= x
     * < right. box(8, 10, 40, 30) gives 30 rows: rows 0 to 9 all dots, rows 10 to 29 with '#' in
     * columns 8 to 39.
     */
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

    /** Bonds a device for each address and name that follow each other in addressesAndNames. */
    void bond(String... addressesAndNames) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = new HashSet<>();
        // Pairs are read two at a time; a null name leaves that device nameless.
        for (int i = 0; i < addressesAndNames.length; i += 2) {
            BluetoothDevice device = adapter.getRemoteDevice(addressesAndNames[i]);
            shadowOf(device).setName(addressesAndNames[i + 1]);
            bonded.add(device);
        }
        // Replaces the bonded set and grants Bluetooth connect permission, so the service may
        // reach the devices.
        shadowOf(adapter).setBondedDevices(bonded);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Test
    public void tcpJobPrintsThePagesAsRaster() throws Exception {
        // The constructor's argument is what the server answers to the printer's identify request,
        // as the CPCL tests use it; null sends no answer.
        try (TcpPrinter printer = new TcpPrinter(null)) {
            CalnoBexDiscoverySession session = start(1, printer("Receipts", printer.address(), TCP_IP, GS_V_0));
            // print returns null when the job succeeds and the failure message otherwise.
            assertNull(print(session, id(session, printer.address()), pdf));
            assertEquals(PAGES, pages(printer.bytes(), new ArrayList<>()));
        }
    }

    @Test
    public void bluetoothAndUsbJobsPrintThePages() throws Exception {
        bond("00:11:22:33:44:55", "Kitchen");
        attachUsb(0x1a, 0x2f, "printer");
        CalnoBexDiscoverySession session = start(2, printer("BT", "00:11:22:33:44:55", BLUETOOTH, GS_V_0), printer("USB", "001a:002f", USB, GS_V_0));
        // The Bluetooth bytes come from the output sink of the channel's shadow socket; until the
        // channel has connected the supplier gives null.
        assertEquals(PAGES, pages(printed(session, "00:11:22:33:44:55", pdf, () -> {
            BluetoothPrinterChannel channel = (BluetoothPrinterChannel) app.bluetoothChannels.get("00:11:22:33:44:55");
            return channel == null || channel.connection == null ? null : shadowOf(channel.connection).getOutputStreamSink();
        }), new ArrayList<>()));
        // The USB bytes are read through PrintSpooler's stream for the attached device.
        assertEquals(PAGES, pages(printed(session, "001a:002f", pdf, PrintSpooler.usbStream("001a:002f")), new ArrayList<>()));
    }

    @Test
    public void cpclJobGoesThroughEscPosPrinter() throws Exception {
        try (TcpPrinter printer = new TcpPrinter("CMP-20 v3")) {
            CalnoBexDiscoverySession session = start(1, printer("Labels", printer.address(), TCP_IP, CPCL).toBuilder().setHeight(3.5278f).build());
            assertNull(print(session, id(session, printer.address()), pdf));
            byte[] sent = printer.bytes();
            // The header's height of 100 comes from 3.5278 cm at 72 dpi: 3.5278 / 2.54 × 72 = 100
            // dots. CG 18 30 is 18 bytes per row (144 dots / 8) and 30 rows, the first page.
            String text = new String(sent, StandardCharsets.ISO_8859_1), label = "! 0 72 72 100 1\r\nPAGE-WIDTH 144\r\nCG 18 30 0 0 ";
            assertTrue(text, text.startsWith("\0\0\u001bs\u001b@" + label));
            // The prefix before the label is 6 characters (two NULs, ESC s, ESC @), so the first
            // page's image starts at 6 plus the label's length.
            assertEquals(PAGES.get(0), rows(sent, 6 + label.length(), 18, 30));
            // Splitting on PRINT into 3 parts means two PRINT commands, one per page, the last at
            // the very end.
            assertTrue(text.endsWith("\r\nFORM\r\nPRINT\r\n") && text.split("PRINT").length == 3);
        }
    }

    @Test
    public void aKeepAlivePrinterGetsBothJobsOverOneConnection() throws Exception {
        try (TcpPrinter printer = new TcpPrinter(null)) {
            // With keep-alive both jobs share one link; the link stays open after the jobs, so the
            // test closes it before reading what the printer received.
            CalnoBexDiscoverySession session = start(1, printer("Receipts", printer.address(), TCP_IP, GS_V_0).toBuilder().setKeepAlive(true).build());
            assertNull(print(session, id(session, printer.address()), pdf));
            assertNull(print(session, id(session, printer.address()), pdf));
            ((PrinterChannel) app.networkChannels.get("Receipts")).disconnect();
            List<List<String>> twice = new ArrayList<>(PAGES);
            twice.addAll(PAGES);
            assertEquals(twice, pages(printer.bytes(), new ArrayList<>()));
            // accepted counts connections the server took; one means no reconnect between jobs.
            assertEquals(1, printer.accepted.get());
        }
    }

    @Test
    public void discoveryListsTheEnabledPrintersAndDropsARemovedOne() throws Exception {
        bond("00:11:22:33:44:55", "Kitchen", "00:11:22:33:44:66", null);
        // The first argument of start matches the number of printers the session should list: the
        // disabled printer is left out, leaving 3.
        CalnoBexDiscoverySession session = start(3, printer("Front", "127.0.0.1:9100", TCP_IP, GS_V_0),
                printer("Back", "127.0.0.1:9101", TCP_IP, GS_V_0).toBuilder().setEnabled(false).build(),
                printer("BT", "00:11:22:33:44:55", BLUETOOTH, GS_V_0), printer("Nameless", "00:11:22:33:44:66", BLUETOOTH, GS_V_0));
        // A bonded device that has no name yet goes by the name in the settings.
        assertEquals(List.of("Front", "Kitchen", "Nameless"), session.getPrinters().stream().map(PrinterInfo::getName).sorted().toList());
        // An update for the first address with a null value removes that printer; the session
        // learns of it asynchronously, hence the wait.
        PrintSpooler.save(new PrinterSettingsUpdate("127.0.0.1:9100", null, 0));
        PrintSpooler.await(() -> session.getPrinters().size() == 2);
        assertEquals(List.of("Kitchen", "Nameless"), session.getPrinters().stream().map(PrinterInfo::getName).sorted().toList());
    }

    @Test
    public void twoKeepAliveCpclPrintersInTurnEachGetTheirOwnJobs() throws Exception {
        // Jobs go to First, then Second, then First again, each printer keeping its own link.
        try (TcpPrinter first = new TcpPrinter("CMP-20 v3"); TcpPrinter second = new TcpPrinter("CMP-20 v3")) {
            CalnoBexDiscoverySession session = start(2, printer("First", first.address(), TCP_IP, CPCL).toBuilder().setKeepAlive(true).build(),
                    printer("Second", second.address(), TCP_IP, CPCL).toBuilder().setKeepAlive(true).build());
            assertNull(print(session, id(session, first.address()), pdf));
            assertNull(print(session, id(session, second.address()), pdf));
            assertNull(print(session, id(session, first.address()), pdf));
            ((Connection) app.networkConnections.get("First")).close();
            ((Connection) app.networkConnections.get("Second")).close();
            // 5 parts means 4 PRINTs on First (two jobs of two pages) and 3 parts means 2 on
            // Second; one accepted connection on First shows its link survived Second's job in
            // between.
            assertEquals(5, new String(first.bytes(), StandardCharsets.ISO_8859_1).split("PRINT").length);
            assertEquals(3, new String(second.bytes(), StandardCharsets.ISO_8859_1).split("PRINT").length);
            assertEquals(1, first.accepted.get());
        }
    }

    @Test
    public void twoKeepAliveCpclBluetoothPrintersInTurnEachGetTheirOwnJobs() throws Exception {
        bond("00:11:22:33:44:55", "First", "00:11:22:33:44:66", "Second");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CalnoBexDiscoverySession session = start(2, printer("First", "00:11:22:33:44:55", BLUETOOTH, CPCL).toBuilder().setKeepAlive(true).build(),
                printer("Second", "00:11:22:33:44:66", BLUETOOTH, CPCL).toBuilder().setKeepAlive(true).build());
        // Each socket's printer keeps what it receives and tells its model twice: Robolectric's pipe
        // takes data only while the thread that last read it lives, so the answer to the next job's
        // identify command is sent while this job's status thread lives.
        Map<BluetoothSocket, StringBuilder> received = new ConcurrentHashMap<>();
        // told counts the answers per socket so that each printer sends its model at most twice.
        Map<BluetoothSocket, Integer> told = new HashMap<>();
        AtomicBoolean done = new AtomicBoolean();
        // Polls until done: registers each new Bluetooth socket, drains what the service wrote
        // into received, and answers when the socket has no unread input.
        Thread printers = new Thread(() -> {
            try {
                while (!done.get()) {
                    for (Object connection : app.bluetoothConnections.values().toArray()) {
                        received.putIfAbsent(((BluetoothConnection) connection).socket, new StringBuilder());
                    }
                    for (Map.Entry<BluetoothSocket, StringBuilder> printer : received.entrySet()) {
                        InputStream sink = shadowOf(printer.getKey()).getOutputStreamSink();
                        printer.getValue().append(new String(sink.readNBytes(sink.available()), StandardCharsets.ISO_8859_1));
                        if (printer.getKey().getInputStream().available() == 0 && told.merge(printer.getKey(), 1, Integer::sum) <= 2) {
                            shadowOf(printer.getKey()).getInputStreamFeeder().write("CMP-20 v3".getBytes());
                        }
                    }
                    Thread.sleep(1);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        printers.start();
        assertNull(print(session, id(session, "00:11:22:33:44:55"), pdf));
        assertNull(print(session, id(session, "00:11:22:33:44:66"), pdf));
        assertNull(print(session, id(session, "00:11:22:33:44:55"), pdf));
        done.set(true);
        printers.join();
        Map<String, Integer> prints = new HashMap<>();
        // PRINT counts are summed per device address over its sockets: 4 for the first device's
        // two jobs and 2 for the second's one.
        received.forEach((socket, text) -> prints.merge(socket.getRemoteDevice().getAddress(), text.toString().split("PRINT").length - 1, Integer::sum));
        assertEquals(Map.of("00:11:22:33:44:55", 4, "00:11:22:33:44:66", 2), prints);
        // Two sockets in all means each printer's link was kept for its later jobs.
        assertEquals(2, received.size());
    }

    @Test
    public void theStatusThreadEndsItsWaitOnAStopRequestOrABrokenLink() throws Exception {
        StatusHolder status = StatusHolder.obtain();
        // Starts with the link not served and with empty streams, so the task only waits.
        status.serving = false;
        StreamRegistry.getInstance().outputStream = new ByteArrayOutputStream();
        StreamRegistry.getInstance().inputStream = new ByteArrayInputStream(new byte[0]);
        SerialPortTask task = new SerialPortTask();
        task.queue = PrintQueue.getInstance();
        task.status = status;
        Thread waiting = new Thread(task);
        waiting.start();
        // The pause lets the thread settle in its wait before the interrupt, which must end it
        // within 2 seconds.
        Thread.sleep(700);
        waiting.interrupt();
        waiting.join(2000);
        assertFalse(waiting.isAlive());
        // A link whose reads fail is served once the printer's model has been asked for long enough.
        StreamRegistry.getInstance().inputStream = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("Socket closed");
            }

            @Override
            public int available() throws IOException {
                throw new IOException("Socket closed");
            }
        };
        // The same task runs again on a new thread; it must set serving, then clear it when
        // interrupted.
        Thread broken = new Thread(task);
        broken.start();
        PrintSpooler.await(() -> status.serving);
        broken.interrupt();
        broken.join(2000);
        assertFalse(broken.isAlive() || status.serving);
    }

    @Test
    public void aPrinterWithoutPortFailsItsJobAndTheNextJobPrints() throws Exception {
        try (TcpPrinter printer = new TcpPrinter(null)) {
            CalnoBexDiscoverySession session = start(2, printer("No port", "127.0.0.1", TCP_IP, GS_V_0), printer("Receipts", printer.address(), TCP_IP, GS_V_0));
            // An address without a port yields one part when split, so asking for the port at
            // index 1 fails, and that message becomes the job's error.
            assertEquals("Index: 1, Size: 1", print(session, id(session, "127.0.0.1"), pdf));
            // The failed job does not block the queue: the next printer gets the full pages.
            assertNull(print(session, id(session, printer.address()), pdf));
            assertEquals(PAGES, pages(printer.bytes(), new ArrayList<>()));
        }
    }

    @Test
    public void aCutJobCutsAfterEachPageAtTheSpeedLimit() throws Exception {
        try (TcpPrinter printer = new TcpPrinter(null)) {
            CalnoBexDiscoverySession session = start(1, printer("Receipts", printer.address(), TCP_IP, GS_V_0).toBuilder()
                    .setCut(true).setSpeedLimit(4).build());
            // Timed from just before the job: 128 rows at 72 dpi is 128 / 72 × 2.54 = 4.5156 cm,
            // and at 4 cm/s that takes 1.129 s, the 1129 ms checked.
            long begin = System.currentTimeMillis();
            assertNull(print(session, id(session, printer.address()), pdf));
            // The second page's slice of 128 rows at 72 dpi waits 4.52 cm / 4 cm/s after the first's.
            assertTrue(System.currentTimeMillis() - begin >= 1129);
            List<String> commands = new ArrayList<>();
            assertEquals(PAGES, pages(printer.bytes(), commands));
            // ESC @ opens each page and ends the job, each page is one GS v 0 raster of 144 dots
            // by its height, and a cut follows each page.
            assertEquals(List.of("ESC @", "GS v 0 144x30", "GS V (cut)", "ESC @", "GS v 0 144x70", "GS V (cut)", "ESC @"), commands);
        }
    }

    @Test
    public void aCpclJobWhoseLinkDiesFailsAndTheNextJobPrints() throws Exception {
        // The dying server reads the 4-byte identify request, answers, waits for one more byte,
        // then sets linger to 0 so closing resets the link mid-job.
        try (ServerSocket dying = new ServerSocket(0, 5, InetAddress.getLoopbackAddress()); TcpPrinter printer = new TcpPrinter("CMP-20 v3")) {
            new Thread(() -> {
                try (Socket socket = dying.accept()) {
                    socket.getInputStream().readNBytes(4);
                    socket.getOutputStream().write("CMP-20 v3".getBytes());
                    socket.getInputStream().read();
                    socket.setSoLinger(true, 0);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }).start();
            String dyingAddress = "127.0.0.1:" + dying.getLocalPort();
            CalnoBexDiscoverySession session = start(2, printer("Dying", dyingAddress, TCP_IP, CPCL), printer("Labels", printer.address(), TCP_IP, CPCL));
            long begin = System.currentTimeMillis();
            // The job must fail with the send timeout message, well within 10 seconds.
            assertEquals("Data not sent to the printer within 5000 ms", print(session, id(session, dyingAddress), pdf));
            assertTrue(System.currentTimeMillis() - begin < 10000);
            assertNull(print(session, id(session, printer.address()), pdf));
            // Two PRINTs show the next CPCL printer received both pages after the failed job.
            assertEquals(3, new String(printer.bytes(), StandardCharsets.ISO_8859_1).split("PRINT").length);
        }
    }

    /** Robolectric's WebView loads nothing: this one calls the page-finished callback in its place. */
    @Implements(WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        @RealObject
        WebView webView;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // The load is still recorded by the shadow before the client is told the page has
            // finished.
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            getWebViewClient().onPageFinished(webView, baseUrl);
        }
    }

    @Test
    @Config(shadows = LoadedWebView.class)
    public void htmlPagesPrintOnceOnTheDefaultPrinter() throws Exception {
        try (TcpPrinter printer = new TcpPrinter(null)) {
            // The TCP/IP printer is saved as the default, where the activity's HTML pages go.
            Settings settings = ShowScreen.settings(printer.address(), printer("Receipts", printer.address(), TCP_IP, GS_V_0));
            PrintSpooler.save((old, frame) -> settings);
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            ActivityController<PrintActivity> screen = Robolectric.buildActivity(PrintActivity.class, new Intent(HtmlPrintJob.ACTION)
                    .putExtra("pages", "[\"<p>1</p>\", \"<p>2</p>\"]").putExtra("margin", 0.5f)).setup();
            // Both pages arrive over a single connection to the default printer.
            PrintSpooler.await(() -> printer.accepted.get() == 1);
            List<String> commands = new ArrayList<>();
            pages(printer.bytes(), commands);
            // Each page 1 dot high as Robolectric's WebView draws it, framed by margins of 0.5 cm (14 dots).
            assertEquals(List.of("ESC @", "GS v 0 144x29", "ESC @", "GS v 0 144x29", "ESC @"), commands);
            // Recreating the activity must not print again: after half a second the count of
            // connections is still one.
            screen.recreate();
            Thread.sleep(500);
            assertEquals(1, printer.accepted.get());
            // Paddings left and right of 0 leave the page its full width, whatever the others are.
            JSONArray page = new JSONArray("[\"<p>3</p>\"]");
            Bitmap[] rendered = new Bitmap[1];
            // 5.08 cm at 72 dpi gives the 144-dot width checked below; the renderer's first page
            // is taken on another thread.
            new Thread(() -> rendered[0] = (Bitmap) SequenceIterators.iterator(new PageRenderer(5.08f, 72, 1f, 0f, 1f, 0f, page, screen.get(), null)).next()).start();
            PrintSpooler.await(() -> rendered[0] != null);
            assertEquals(144, rendered[0].getWidth());
            // The render pool of each page ends with its page.
            PrintSpooler.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> !before.contains(thread) && thread.getName().startsWith("pool-")));
        }
    }
}
