/*
 * Drives the print service end to end inside Robolectric. Settings go into the settings store, the
 * service is set up with a discovery session, and a print job is built by hand around a proxy
 * spooler client that hands over the PDF and records the job's error. Output is captured either by
 * a loopback TCP server or from a shadowed USB connection, and pages() turns the captured ESC/POS
 * bytes back into rows of dots. Every wait goes through await(), which keeps running the main
 * looper so the service's posted work advances. start() or discover() must come before print() or
 * printed(), since both need the session.
 */
package com.calnobex.print;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.os.ParcelFileDescriptor;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrinterId;
import android.print.PrinterInfo;
import android.printservice.IPrintServiceClient;
import android.printservice.PrintJob;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.CalnoBexDiscoverySession;
import unnamed.GraphicsCommand;
import unnamed.SettingsBuilder;
import unnamed.PrinterInterface;
import unnamed.SettingsDataStoreProvider;
import unnamed.UsbPrinterChannel;

/**
 * Plays the print spooler's part (the README's print command, not run by mvn test): saves settings
 * with one TCP/IP printer, a ServerSocket on 127.0.0.1, creates the print service and a discovery
 * session, lists the printers, queues a job of the PDF given by -Dpdf and prints what the printer
 * received. Its helpers serve the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSpooler {
    @Test
    public void printFile() throws Exception {
        // The -Dpdf system property picks the file; without it the two-page PDF under
        // src/test/data is read.
        byte[] pdf = Files.readAllBytes(Path.of(System.getProperty("pdf", "src/test/data/two-pages.pdf")));
        // A null reply makes this printer record only and never answer; try-with-resources closes
        // its server socket, which ends its accept thread.
        try (TcpPrinter printer = new TcpPrinter(null)) {
            // Exactly one printer has to appear, since discover() waits for the printer count to
            // equal its first argument.
            CalnoBexDiscoverySession session = start(1, printer("Receipts", printer.address(), PrinterInterface.TCP_IP, GraphicsCommand.GS_V_0));
            for (PrinterInfo info : session.getPrinters()) {
                System.out.println("Printer: " + info.getName() + " (" + info.getId().getLocalId() + ")");
            }
            // Prints to the first listed printer; print() gives null on success, otherwise the
            // error text the job was failed with.
            String error = print(session, session.getPrinters().get(0).getId(), pdf);
            System.out.println(error == null ? "Job completed" : "Job failed: " + error);
            // bytes() first waits until no connection is open, so the service's last writes are
            // included.
            byte[] received = printer.bytes();
            List<String> commands = new ArrayList<>();
            // commands gets every decoded command in order, while pages holds the rows of each
            // finished page.
            List<List<String>> pages = pages(received, commands);
            System.out.println("Received " + received.length + " bytes, " + pages.size() + " pages: " + String.join(", ", commands));
            for (List<String> page : pages) {
                // Joining the rows and deleting every '.' leaves one '#' per black dot: rows
                // "#..#" and ".##." count 4.
                System.out.println("Page of " + page.size() + " rows, " + String.join("", page).replace(".", "").length() + " black dots");
            }
        }
    }

    /** A printer on 127.0.0.1 that keeps all it receives, answering each identify command (ESC s) with reply. */
    static final class TcpPrinter implements AutoCloseable {
        /**
         * Port 0 lets the system pick a free port, which address() reports; the socket is bound to
         * the loopback address only, with a backlog of 5.
         */
        final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        /**
         * Guarded by its own monitor, since the accept thread writes it while the test thread
         * reads it.
         */
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        /**
         * open counts connections being served right now, accepted counts every connection ever
         * accepted; both change only on the accept thread.
         */
        final AtomicInteger open = new AtomicInteger(), accepted = new AtomicInteger();

        TcpPrinter(String reply) throws IOException {
            // Connections are served one at a time on this thread: the next accept happens only
            // after the current peer has closed its side.
            new Thread(() -> {
                while (true) {
                    try (Socket socket = server.accept()) {
                        open.incrementAndGet();
                        accepted.incrementAndGet();
                        copy(socket, reply);
                    } catch (IOException e) {
                        // Any IOException ends the thread, including the SocketException that
                        // accept throws once close() has shut the server.
                        return;
                    } finally {
                        // This also runs when accept itself failed, so open can drop to -1;
                        // bytes() therefore tests for <= 0.
                        open.decrementAndGet();
                    }
                }
            }).start();
        }

        void copy(Socket socket, String reply) throws IOException {
            byte[] buffer = new byte[4096];
            // read returns -1 once the peer closes, which ends the loop and so this connection.
            for (int n; (n = socket.getInputStream().read(buffer)) > 0; ) {
                synchronized (received) {
                    received.write(buffer, 0, n);
                }
                // ISO-8859-1 maps each byte to exactly one char, so the ESC s pair (0x1b, 's') can
                // be searched for in the raw bytes of this read.
                if (reply != null && new String(buffer, 0, n, StandardCharsets.ISO_8859_1).contains("\u001bs")) {
                    // The reply goes back on the same socket, encoded in the platform's default
                    // charset.
                    socket.getOutputStream().write(reply.getBytes());
                }
            }
        }

        String address() {
            // Host and port in the same form that printer settings store as their address.
            return "127.0.0.1:" + server.getLocalPort();
        }

        byte[] bytes() throws InterruptedException {
            // The wait also runs the main looper and, like every await, times out after 30
            // seconds.
            await(() -> open.get() <= 0);
            synchronized (received) {
                return received.toByteArray();
            }
        }

        @Override
        public void close() throws IOException {
            // Closing the server socket makes the pending accept throw, which stops the accept
            // thread.
            server.close();
        }
    }

    static PrinterSettings printer(String name, String address, PrinterInterface type, GraphicsCommand command) {
        // Every printer built here is enabled and skips white lines at the end of a page; only
        // name, address, interface and graphics command vary.
        return PrinterSettings.newBuilder().setName(name).setAddress(address).setInterface(type).setEnabled(true)
                .setWidth(5.08f).setDpi(72).setSkipWhiteLinesAtPageEnd(true).setGraphicsCommand(command).build();
    }

    /** Runs a transform of the stored settings through the settings store. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void save(Function2 transform) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // runBlocking returns only after updateData has finished, so the store holds the new
        // settings before the caller goes on; the raw Function2 and the Continuation cast let Java
        // lambdas stand in for Kotlin's suspend types.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, frame) -> SettingsDataStoreProvider.getSettingsStore(app).updateData(transform, (Continuation) frame));
    }

    /** Saves the printers, each under its address, starts the service and its discovery, and waits for count printers. */
    static CalnoBexDiscoverySession start(int count, PrinterSettings... printers) throws InterruptedException {
        SettingsBuilder settings = Settings.newBuilder();
        // ensureMutable must come before getMutablePrinters writes into the builder's instance.
        settings.ensureMutable();
        for (PrinterSettings printer : printers) {
            // Keyed by address: two printers with the same address leave only the later one.
            Settings.getMutablePrinters(settings.instance()).put(printer.getAddress(), printer);
        }
        // The transform ignores the old settings and replaces them whole, so no printer from an
        // earlier test remains.
        save((old, frame) -> settings.build());
        return discover(count);
    }

    /** Starts the service and its discovery over the stored settings, and waits for count printers. */
    static CalnoBexDiscoverySession discover(int count) throws InterruptedException {
        // setupService creates the service and runs its onCreate.
        CalnoBexPrintService service = Robolectric.setupService(CalnoBexPrintService.class);
        CalnoBexDiscoverySession session = (CalnoBexDiscoverySession) service.onCreatePrinterDiscoverySession();
        // An empty list names no printers as priority to track.
        session.onStartPrinterDiscovery(List.of());
        // Waits for exactly count printers; if discovery finds more, the size never equals count
        // and the wait times out after 30 seconds.
        await(() -> session.getPrinters().size() == count);
        return session;
    }

    /** Queues a job of the PDF to the printer, waits for its end: null when completed, else its error. */
    static String print(CalnoBexDiscoverySession session, PrinterId printer, byte[] pdf) throws InterruptedException {
        PrintJobInfo info = new PrintJobInfo();
        info.setId(new PrintJobId());
        info.setPrinterId(printer);
        info.setState(PrintJobInfo.STATE_QUEUED);
        // A one-element array, so the proxy's lambda can store the error it sees.
        String[] error = new String[1];
        // Every call the job makes to its spooler lands here; methods other than the two named get
        // only the default return.
        IPrintServiceClient spooler = (IPrintServiceClient) Proxy.newProxyInstance(PrintSpooler.class.getClassLoader(), new Class<?>[]{IPrintServiceClient.class}, (proxy, method, args) -> {
            if (method.getName().equals("setPrintJobState")) {
                // The third argument of setPrintJobState is the error text; each state change
                // overwrites it, so the last one counts.
                error[0] = (String) args[2];
            } else if (method.getName().equals("writePrintJobData")) {
                // Written at once: Robolectric's pipe is a file, whose reader doesn't wait for data.
                try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor) args[0])) {
                    // Closing the stream closes the descriptor too, which marks the end of the
                    // data for the reading side.
                    out.write(pdf);
                }
            }
            // true for boolean methods, so calls such as state changes report success; null for
            // all others.
            return method.getReturnType() == boolean.class ? true : null;
        });
        // PrintJob's constructor is not public, so it is called by reflection with the exact
        // parameter types of its signature.
        PrintJob job = ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(Context.class, session.service),
                ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(IPrintServiceClient.class, spooler));
        // Hands the job to the service the way a queued job arrives from the system.
        session.service.onPrintJobQueued(job);
        await(() -> job.isCompleted() || job.isFailed());
        return job.isCompleted() ? null : error[0];
    }

    /** Attaches a USB printer with one bulk out endpoint. */
    static void attachUsb(int vendorId, int productId, String name) {
        // Address 0x01 has the direction bit (0x80) clear, so the endpoint is OUT, from host to
        // printer; packets of at most 64 bytes.
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        // Interface 0 of the printer class; its one endpoint is set on the next line.
        UsbInterface bulk = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        bulk.setEndpoints(new Parcelable[]{out});
        UsbConfiguration configuration = new UsbConfiguration(1, "printer", 0, 0);
        configuration.setInterfaces(new Parcelable[]{bulk});
        // The device gets a path, the given vendor and product ids, manufacturer "maker", the
        // given product name and the one configuration; the serial reader proxy answers every call
        // with null.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, productId, 0, 0, 0, "maker", name, "1",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build((IUsbSerialReader) Proxy.newProxyInstance(PrintSpooler.class.getClassLoader(), new Class<?>[]{IUsbSerialReader.class}, (proxy, method, args) -> null));
        // The true grants permission for the device, so the service can open it without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
    }

    /** What the USB printer under key receives, once its channel is connected. */
    static Supplier<InputStream> usbStream(String key) {
        return () -> {
            // The service's channel map is reached through the application, cast to
            // OpenESCPOSPrintService.
            UsbPrinterChannel channel = (UsbPrinterChannel) ((OpenESCPOSPrintService) RuntimeEnvironment.getApplication()).usbChannels.get(key);
            // null until the channel exists and has a connection; after that the shadow's stream
            // yields the bytes written to that connection.
            return channel == null || channel.connection == null ? null : shadowOf(channel.connection).getOutgoingDataStream();
        };
    }

    /** Prints the job while reading what the printer's stream (once it exists) receives. */
    static byte[] printed(CalnoBexDiscoverySession session, String key, byte[] pdf, Supplier<InputStream> stream) throws Exception {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Set only after print() has returned, so the reader then drains what is left and stops.
        AtomicBoolean done = new AtomicBoolean();
        Thread reader = new Thread(() -> {
            try {
                // Keeps going until done is set, then only while the stream still has bytes, so
                // nothing written before the job ended is lost.
                for (InputStream in = null; !done.get() || in != null && in.available() > 0; ) {
                    // Asks the supplier again on every pass until the stream exists; these passes
                    // do not sleep.
                    if (in == null) {
                        in = stream.get();
                    } else if (in.available() > 0) {
                        // One byte per call; available() > 0 makes sure read() does not block.
                        received.write(in.read());
                    } else {
                        // A short sleep while the stream is empty keeps the loop from spinning.
                        Thread.sleep(1);
                    }
                }
            } catch (Exception e) {
                // Wraps checked exceptions; the throw ends only the reader thread.
                throw new RuntimeException(e);
            }
        });
        reader.start();
        // The job must complete with no error.
        assertNull(print(session, id(session, key), pdf));
        done.set(true);
        // join makes every byte the reader wrote visible to this thread.
        reader.join();
        return received.toByteArray();
    }

    static PrinterId id(CalnoBexDiscoverySession session, String key) {
        // Matches the printer's local id against key; throws NoSuchElementException when no
        // printer has it.
        return session.getPrinters().stream().filter(info -> info.getId().getLocalId().equals(key)).findFirst().orElseThrow().getId();
    }

    /** Runs the main looper until done holds, 30 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once
        // without running the looper; the 30 s deadline counts from the call.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs every task due on the main looper, so work the service posted there advances
            // between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The pages that ESC/POS bytes print (a page ends at the ESC @ that follows its graphics), each
     * GS v 0 row as '#' for black and '.' for white; commands gets the commands read.
     */
    static List<List<String>> pages(byte[] data, List<String> commands) {
        List<List<String>> pages = new ArrayList<>();
        List<String> page = new ArrayList<>();
        for (int i = 0; i < data.length; ) {
            // second is -1 at the last byte, so a lone trailing byte never matches a two-byte
            // command.
            int first = data[i] & 255, second = i + 1 < data.length ? data[i + 1] & 255 : -1;
            // 27 is ESC: ESC @ closes the page gathered so far, but only if it has rows, so
            // repeated ESC @ make no empty pages.
            if (first == 27 && second == '@') {
                commands.add("ESC @");
                if (!page.isEmpty()) {
                    pages.add(page);
                    page = new ArrayList<>();
                }
                i += 2;
            } else if (first == 29 && second == 'v') {
                // Width in bytes from xL, xH and height in rows from yL, yH, both little-endian:
                // xL=0x30, xH=0 gives 48 bytes, shown as 384 dots.
                int rowBytes = (data[i + 4] & 255) | (data[i + 5] & 255) << 8, height = (data[i + 6] & 255) | (data[i + 7] & 255) << 8;
                commands.add("GS v 0 " + rowBytes * 8 + "x" + height);
                page.addAll(rows(data, i + 8, rowBytes, height));
                // Skips the header and the rowBytes × height bytes of raster; data shorter than
                // that throws ArrayIndexOutOfBoundsException in rows().
                i += 8 + rowBytes * height;
            } else if (first == 29 && second == 'V') {
                commands.add("GS V (cut)");
                // GS V is taken as three bytes: the two command bytes and one mode byte.
                i += 3;
            } else {
                // Any other byte is listed as two hex digits, 0x0a as "0a", and consumed alone.
                commands.add(String.format("%02x", first));
                i++;
            }
        }
        // Rows after the last ESC @ are not returned, since a page is added only when an ESC @
        // follows it.
        return pages;
    }

    /**
     * Row y takes rowBytes bytes starting at offset + y × rowBytes.
     */
    static List<String> rows(byte[] data, int offset, int rowBytes, int height) {
        List<String> rows = new ArrayList<>();
        for (int y = 0; y < height; y++) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < rowBytes * 8; x++) {
                // Bit 7 of each byte is the leftmost dot: byte 0xA0 gives "#.#.....".
                row.append((data[offset + y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0 ? '#' : '.');
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
