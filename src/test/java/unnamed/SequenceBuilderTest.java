/*
 * Checks that a BuildingIterator over a CoroutineTask reads values from a block until the block
 * returns null. It also checks that an exception thrown in the block comes out of hasNext.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;

public class SequenceBuilderTest {
    @Test
    public void coroutineTaskYieldsEachValueUntilNull() {
        Iterator<Integer> source = List.of(1, 2, 3).iterator();
        // This gives null after the third value, and the test treats null as the end of the
        // sequence.
        Function0 next = () -> source.hasNext() ? source.next() : null;
        BuildingIterator sequence = SequenceIterators.iterator(new CoroutineTask(next, null, 2));
        List<Object> values = new ArrayList<>();
        while (sequence.hasNext()) {
            values.add(sequence.next());
        }
        assertEquals(List.of(1, 2, 3), values);
        assertFalse(sequence.hasNext());
    }

    @Test
    public void failureInTheBlockReachesTheReader() {
        Function0 next = () -> {
            throw new IllegalStateException("source broke");
        };
        BuildingIterator sequence = SequenceIterators.iterator(new CoroutineTask(next, null, 2));
        // The failure comes out of hasNext itself, before any next() call, with its message
        // unchanged.
        assertEquals("source broke", assertThrows(IllegalStateException.class, sequence::hasNext).getMessage());
    }
}
