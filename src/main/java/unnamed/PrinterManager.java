package unnamed;

import java.util.Vector;

/**
 * A merged class built with a kind number. Kind 1 (getInstance) is the print queue between
 * EscPosPrinter and its status thread (SerialPortTask): write queues the bytes of a page, and l
 * hands them to the thread one entry at a time. Kind 0 is h11's activity listener (library
 * pieces); nothing calls it.
 */
public final class PrinterManager {
    private static final PrinterManager QUEUE = new PrinterManager(1, null);
    public final Vector<Entry> g = new Vector<>();
    private Entry taken;

    public PrinterManager(int kind, Object owner) {
    }

    public static PrinterManager getInstance() {
        return QUEUE;
    }

    /**
     * Queues data and returns once the status thread has written it. Fails when the thread stops
     * without writing it, or when it is not written within timeout ms; it then leaves the queue.
     */
    public synchronized void write(byte[] data, int timeout) throws InterruptedException {
        Entry entry = new Entry(data);
        g.add(entry);
        notifyAll();
        long end = System.currentTimeMillis() + timeout;
        while (!entry.written && (g.contains(entry) || StatusHolder.obtain().serving) && System.currentTimeMillis() < end) {
            wait(100);
        }
        if (!entry.written) {
            g.remove(entry);
            throw new IllegalStateException("Data not sent to the printer within " + timeout + " ms");
        }
    }

    /** The next entry to send, waiting for one; asking again means the one before was written. */
    public synchronized Entry l() throws InterruptedException {
        if (taken != null) {
            taken.written = true;
            notifyAll();
        }
        while (g.isEmpty()) {
            wait();
        }
        taken = g.remove(0);
        return taken;
    }

    public static final class Entry {
        public final byte[] a;
        boolean written;

        Entry(byte[] data) {
            this.a = data;
        }
    }
}
