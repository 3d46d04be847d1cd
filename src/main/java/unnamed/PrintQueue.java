package unnamed;

import java.util.Vector;

/**
 * The print queue between EscPosPrinter and its status thread (SerialPortTask), the one that
 * getInstance gives: write queues the bytes of a page, and next hands them to the thread one entry
 * at a time. ProcessLifecycleOwner keeps another one (kind 0) as its activity listener, which
 * nothing calls.
 */
public final class PrintQueue {
    private static final PrintQueue QUEUE = new PrintQueue(1, null);
    public final Vector<Entry> entries = new Vector<>();
    private Entry taken;

    public PrintQueue(int kind, Object owner) {
    }

    public static PrintQueue getInstance() {
        return QUEUE;
    }

    /**
     * Queues data and returns once the status thread has written it. Fails when the thread stops
     * without writing it, or when it is not written within timeout ms; it then leaves the queue.
     */
    public synchronized void write(byte[] data, int timeout) throws InterruptedException {
        Entry entry = new Entry(data);
        entries.add(entry);
        notifyAll();
        long end = System.currentTimeMillis() + timeout;
        while (!entry.written && (entries.contains(entry) || StatusHolder.obtain().serving) && System.currentTimeMillis() < end) {
            wait(100);
        }
        if (!entry.written) {
            entries.remove(entry);
            throw new IllegalStateException("Data not sent to the printer within " + timeout + " ms");
        }
    }

    /** The next entry to send, waiting for one; asking again means the one before was written. */
    public synchronized Entry next() throws InterruptedException {
        if (taken != null) {
            taken.written = true;
            notifyAll();
        }
        while (entries.isEmpty()) {
            wait();
        }
        taken = entries.remove(0);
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
