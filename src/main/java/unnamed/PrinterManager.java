package unnamed;

import java.util.Vector;

/**
 * The print queue between EscPosPrinter and its status thread (SerialPortTask), as getInstance
 * gives it: write queues the bytes of a page, and take hands them to the thread one entry at a
 * time. Built with kind 0 it is ProcessLifecycleOwner's activity listener, which nothing calls.
 */
public final class PrinterManager {
    private static final PrinterManager QUEUE = new PrinterManager(1, null);
    public final Vector<Entry> queue = new Vector<>();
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
        queue.add(entry);
        notifyAll();
        long end = System.currentTimeMillis() + timeout;
        while (!entry.written && (queue.contains(entry) || StatusHolder.obtain().serving) && System.currentTimeMillis() < end) {
            wait(100);
        }
        if (!entry.written) {
            queue.remove(entry);
            throw new IllegalStateException("Data not sent to the printer within " + timeout + " ms");
        }
    }

    /** The next entry to send, waiting for one; asking again means the one before was written. */
    public synchronized Entry take() throws InterruptedException {
        if (taken != null) {
            taken.written = true;
            notifyAll();
        }
        while (queue.isEmpty()) {
            wait();
        }
        taken = queue.remove(0);
        return taken;
    }

    public static final class Entry {
        public final byte[] data;
        boolean written;

        Entry(byte[] data) {
            this.data = data;
        }
    }
}
