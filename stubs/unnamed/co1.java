package unnamed;

/**
 * Stands in for a node of kotlinx.collections.immutable's hash trie: d holds the node's entries as
 * key and value pairs, one pair per set bit of a, followed by its child nodes; below the last
 * level a node holds only entries. e is the empty node.
 */
public final class co1 {
    public static final co1 e = new co1(0, new Object[0]);
    public final int a;
    public final Object[] d;

    public co1(int a, Object[] d) {
        this.a = a;
        this.d = d;
    }
}
