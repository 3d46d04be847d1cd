/*
 * Checks that SubListView works on a slice of its parent list. Reads, writes, adds, removes and
 * clears made through the view, its iterator or a nested view all show in the parent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import org.junit.Test;

public class SubListViewTest {
    @Test
    public void readsWritesAndClearsThroughItsParent() {
        List parent = new ArrayList(List.of(0, 1, 2, 3, 4, 5));
        // The view covers parent indices 1 to 3, with the end index 4 excluded, so it starts as
        // [1, 2, 3] and indexOf(3) is 2.
        SubListView view = new SubListView(parent, 1, 4, 0);
        assertEquals(List.of(1, 2, 3), new ArrayList(view));
        assertEquals(2, view.indexOf(3));
        view.set(0, 10);
        // The value is added at the view's end, which is parent index 4, before the 4. The
        // iterator then removes the 2.
        view.add(99);
        ListIterator it = view.listIterator(1);
        it.next();
        it.remove();
        assertEquals(List.of(0, 10, 3, 99, 4, 5), parent);
        // This removes view items 1 and 2 (3 and 99) and leaves [10], so index 1 is out of range.
        view.subList(1, 3).clear();
        assertEquals(List.of(10), view);
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(1));
        view.clear();
        assertTrue(view.isEmpty());
        assertEquals(List.of(0, 4, 5), parent);
    }
}
