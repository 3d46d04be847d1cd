package unnamed;

import java.util.Iterator;

/**
 * Stands in for the per-level iterator of kotlinx.collections.immutable's hash trie over keys:
 * buffer is the node's array, dataSize the count of its slots that hold entries, index the slot
 * read next; the slots from dataSize on hold child nodes.
 */
public final class TrieNodeKeysIterator implements Iterator {
    public Object[] buffer = TrieNode.EMPTY.buffer;
    public int dataSize;
    public int index;

    public final void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < dataSize;
    }

    @Override
    public Object next() {
        Object key = buffer[index];
        index += 2;
        return key;
    }
}
