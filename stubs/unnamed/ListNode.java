package unnamed;

import java.util.Map;
import java.util.Objects;

/** Stands in for an entry of androidx.arch.core's SafeIterableMap: a key and value linked in put order. */
public final class ListNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public ListNode next;
    public ListNode prev;

    public ListNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry's value is not modifiable");
    }

    @Override
    public boolean equals(Object obj) {
        // A null value is compared and hashed through Objects here, unlike the library's entry,
        // which calls equals and hashCode on the value itself.
        return obj == this || obj instanceof ListNode other && key.equals(other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
