/*
 * Checks that asking a composition local with no provider for its default throws
 * IllegalStateException, with a message of the form "CompositionLocal <name> not present".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CompositionLocalSupportTest {
    @Test
    public void localsWithoutAProviderAreNotPresent() {
        assertEquals("CompositionLocal localProviderThree not present",
                assertThrows(IllegalStateException.class, CompositionLocalSupport.localProviderThree::defaultValue).getMessage());
        assertEquals("CompositionLocal localFactory not present",
                assertThrows(IllegalStateException.class, CompositionLocalSupport.localFactory::defaultValue).getMessage());
    }
}
