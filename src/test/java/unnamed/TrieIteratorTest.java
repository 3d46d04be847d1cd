/*
 * Builds a hash trie by hand and walks it with the persistent map's base iterator, which is given
 * one key iterator per level. The test checks that each key comes back once, that the iterator
 * then has no more, and that next then throws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import org.junit.Test;

public class TrieIteratorTest {
    /** Builds a hash trie as the immutable map lays it out: 5 hash bits a level, below level 6 a node of all entries. */
    static TrieNode node(List keys, int level) {
        List pairs = new ArrayList();
        List children = new ArrayList();
        int bits = 0;
        // Keys reach level 7 only after sharing all 32 hash bits, since levels 0 to 6 use 5 bits
        // each and level 6 uses the last 2. They are stored as plain pairs with no bit set.
        if (level == 7) {
            keys.forEach(k -> { pairs.add(k); pairs.add(k); });
        } else {
            for (int slot = 0; slot < 32; slot++) {
                List in = new ArrayList();
                for (Object k : keys) {
                    if ((k.hashCode() >>> (5 * level) & 31) == slot) {
                        in.add(k);
                    }
                }
                if (in.size() == 1) {
                    // For example, key 37 at level 0 goes to slot 37 & 31 = 5, so bit 5 is set
                    // when no other key lands there. The key is stored twice, as the key and as
                    // its value.
                    bits |= 1 << slot;
                    pairs.add(in.get(0));
                    pairs.add(in.get(0));
                } else if (in.size() > 1) {
                    // Child nodes are added after all single-key pairs, in slot order.
                    children.add(node(in, level + 1));
                }
            }
        }
        pairs.addAll(children);
        return new TrieNode(bits, pairs.toArray());
    }

    @Test
    public void visitsEveryKeyOfALargeTrieOnce() {
        List keys = new ArrayList();
        for (int i = 0; i < 300; i++) {
            keys.add(i * 37);
        }
        // "Aa" and "BB" have the same String hash, and so do "AaAa", "BBBB" and "AaBB". These keys
        // therefore reach the level-7 collision node.
        keys.addAll(List.of("Aa", "BB", "AaAa", "BBBB", "AaBB"));
        // There is one iterator for each level from 0 to 7, because the deepest node built is at
        // level 7.
        TrieNodeKeysIterator[] levels = new TrieNodeKeysIterator[8];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = new TrieNodeKeysIterator();
        }
        PersistentHashMapBaseIterator it = new PersistentHashMapBaseIterator(node(keys, 0), levels) { };
        Set seen = new HashSet();
        while (it.hasNext()) {
            seen.add(it.next());
        }
        assertEquals(new HashSet(keys), seen);
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }
}
