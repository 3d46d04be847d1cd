package unnamed;

/**
 * Stands in for a node of kotlinx.collections.immutable's hash trie: buffer holds the node's
 * entries as key and value pairs, one pair per set bit of dataMap, followed by its child nodes;
 * below the last level a node holds only entries. EMPTY is the empty node.
 */
public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(0, new Object[0]);
    public final int dataMap;
    public final Object[] buffer;

    public TrieNode(int dataMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.buffer = buffer;
    }
}
