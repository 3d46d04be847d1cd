package unnamed;

import java.util.Iterator;

/**
 * Stands in for the per-level iterator of kotlinx.collections.immutable's hash trie, keys kind: f is
 * the node's array, g the count of its slots that hold entries, h the slot read next; the slots
 * from g on hold child nodes.
 */
public final class do1 implements Iterator {
    public Object[] f = co1.e.d;
    public int g;
    public int h;

    public final void a(Object[] buffer, int dataSize, int index) {
        this.f = buffer;
        this.g = dataSize;
        this.h = index;
    }

    @Override
    public boolean hasNext() {
        return h < g;
    }

    @Override
    public Object next() {
        Object key = f[h];
        h += 2;
        return key;
    }
}
