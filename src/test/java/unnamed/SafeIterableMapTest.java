/*
 * Checks that SafeIterableMap iterators keep working when entries are removed while they are open,
 * and that equality, hashing and toString follow the entries in insertion order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.Iterator;
import org.junit.Test;

public class SafeIterableMapTest {
    @Test
    public void iteratesWhileEntriesAreRemovedAndComparesByEntries() {
        SafeIterableMap map = new SafeIterableMap();
        map.putIfAbsent("x", 1);
        map.putIfAbsent("y", 2);
        map.putIfAbsent("z", 3);
        Iterator walk = map.iterator();
        Iterator other = map.iterator();
        assertEquals("x=1", walk.next().toString());
        // y is removed between two next() calls, so walk goes on to z instead of failing.
        map.remove("y");
        assertEquals("z=3", walk.next().toString());
        assertFalse(walk.hasNext());
        other.next();
        // other has already passed x, and removing z, the only entry after x, ends this iterator
        // too.
        map.remove("z");
        assertFalse(other.hasNext());

        SafeIterableMap same = new SafeIterableMap();
        same.putIfAbsent("x", 1);
        assertEquals(same, map);
        assertEquals(same.hashCode(), map.hashCode());
        same.putIfAbsent("w", 0);
        assertNotEquals(same, map);
        // A new key goes after the existing ones, so w prints last.
        assertEquals("[x=1, w=0]", same.toString());
    }
}
