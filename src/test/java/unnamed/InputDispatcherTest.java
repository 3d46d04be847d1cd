/*
 * Checks that adding an input records it in the set for the given mode, binds it to its owner and
 * calls onAdded once. Adding the same input again, even with another mode, is refused without a
 * second onAdded or any state change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputDispatcherTest {
    @Test
    public void addsAnInputOnceIntoTheSetOfItsMode() {
        InputDispatcher dispatcher = new InputDispatcher();
        DispatchTarget owner = new DispatchTarget() { };
        int[] added = {0};
        InputSource input = new InputSource() {
            @Override
            public void onAdded() {
                added[0]++;
            }
        };
        // Mode 1 files the input under secondaryInputs.
        dispatcher.addInput(owner, input, 1);
        assertTrue(dispatcher.secondaryInputs.contains(input));
        assertSame(owner, input.scope);
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> dispatcher.addInput(owner, input, 2));
        assertTrue(refused.getMessage().contains("is already added to dispatcher"));
        assertEquals(1, added[0]);
        assertEquals(DispatcherState.INITIAL, dispatcher.state.getValue());
    }
}
