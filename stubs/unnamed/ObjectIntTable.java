package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stands in for androidx.collection's MutableObjectIntMap in its slot layout: keys and values in
 * slots, one control byte a slot in metadata, eight to a long (slot 0 in the lowest byte): 0x80
 * empty, 0xFE deleted, below 0x80 in use (seven bits of the key's hash). A table of n groups has
 * 8 * n - 1 slots and n + 1 longs of metadata.
 */
public final class ObjectIntTable {
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    private static final long DELETED = 0xFE;
    public final long[] metadata;
    public final Object[] keys;
    public final int[] values;

    public ObjectIntTable(int groups) {
        metadata = new long[groups + 1];
        Arrays.fill(metadata, EMPTY_GROUP);
        keys = new Object[groups * 8 - 1];
        values = new int[keys.length];
    }

    public void put(Object key, int value) {
        int free = -1;
        for (int i = 0; i < keys.length; i++) {
            boolean used = control(i) < 0x80;
            if (used && Objects.equals(keys[i], key)) {
                values[i] = value;
                return;
            }
            if (!used && free < 0) {
                free = i;
            }
        }
        if (free < 0) {
            throw new IllegalStateException("ObjectIntTable is full");
        }
        setControl(free, Objects.hashCode(key) & 0x7F);
        keys[free] = key;
        values[free] = value;
    }

    public void removeValueAt(int index) {
        setControl(index, DELETED);
        keys[index] = null;
    }

    private long control(int slot) {
        return metadata[slot >> 3] >>> ((slot & 7) << 3) & 0xFF;
    }

    private void setControl(int slot, long control) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << shift) | control << shift;
    }
}
