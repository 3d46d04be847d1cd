/*
 * Insertion-ordered map built from a doubly linked list of ListNode entries plus a HashMap from
 * key to node, so lookups go through the hash and iteration follows insertion order. Every
 * iterator handed out is registered in a WeakHashMap, and remove calls removed(node) on each
 * registered iterator before unlinking the node. size is kept in step by putIfAbsent and remove.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SafeIterableMap implements Iterable {
    public ListNode head;
    public ListNode tail;
    /**
     * Only the keys of this map are used; iterator stores Boolean.FALSE as the value, and the weak
     * keys let iterators no longer referenced elsewhere drop out.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public final HashMap index = new HashMap();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        // Maps of different sizes compare unequal.
        if (this.size != other.size) {
            return false;
        }
        // Entries are compared pairwise in iteration order, so maps holding the same entries in a
        // different insertion order are unequal.
        Iterator it = iterator();
        Iterator otherIt = other.iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext() || !otherIt.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) entryIterator.next();
            Object next = otherIt.next();
            if (entry == null && next != null) {
                return false;
            }
            if (entry != null && !entry.equals(next)) {
                return false;
            }
        }
        // The maps are equal only if both iterators run out at the same time.
        return !(it.hasNext() || otherIt.hasNext());
    }

    @Override
    public final int hashCode() {
        // The hash is the sum of the entry hash codes, which does not depend on order even though
        // equals does.
        Iterator it = iterator();
        int hash = 0;
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                return hash;
            }
            hash += ((Map.Entry) entryIterator.next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        // Every call registers a new iterator, so equals, hashCode and toString also add entries
        // to the registry.
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                builder.append("]");
                return builder.toString();
            }
            builder.append(((Map.Entry) entryIterator.next()).toString());
            // The separator goes only between entries, so there is none after the last one.
            if (entryIterator.hasNext()) {
                builder.append(", ");
            }
        }
    }

    /** Adds the entry at the tail unless the key is there; returns the value already kept, or null. */
    public final Object putIfAbsent(Object key, Object value) {
        ListNode node = (ListNode) this.index.get(key);
        // For an existing key the stored value and position are kept, and the new value is
        // ignored.
        if (node != null) {
            return node.value;
        }
        node = new ListNode(key, value);
        this.index.put(key, node);
        this.size++;
        // When the list is empty, the new node becomes both head and tail.
        if (this.tail == null) {
            this.head = node;
        } else {
            this.tail.next = node;
            node.prev = this.tail;
        }
        this.tail = node;
        return null;
    }

    /** Unlinks the key's entry, telling every live iterator first so that none loses its place. */
    public final Object remove(Object key) {
        ListNode node = (ListNode) this.index.remove(key);
        if (node == null) {
            return null;
        }
        this.size--;
        // Iterators are told before the links change, while node.prev and node.next still point
        // into the list.
        for (Object it : this.iterators.keySet()) {
            ((EntryIterator) it).removed(node);
        }
        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            this.head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            this.tail = node.prev;
        }
        // The removed node's links are cleared so that it no longer points into the list.
        node.next = node.prev = null;
        return node.value;
    }
}
