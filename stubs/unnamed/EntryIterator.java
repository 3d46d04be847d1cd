package unnamed;

import java.util.Iterator;

/**
 * Stands in for the iterator of androidx.arch.core's SafeIterableMap: walks the entries from start
 * to end (head to tail) and stays valid while the map removes entries, as the map tells it of each
 * removal through removed. The kind it is built with is not read.
 */
public final class EntryIterator implements Iterator {
    public ListNode next;
    public ListNode end;

    public EntryIterator(ListNode start, ListNode end, int kind) {
        this.next = start;
        this.end = end;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        ListNode result = next;
        next = result == end ? null : result.next;
        return result;
    }

    public void removed(ListNode node) {
        if (end == node && node == next) {
            next = end = null;
        }
        if (end == node) {
            end = end.prev;
        }
        if (next == node) {
            next = node.next;
        }
    }
}
