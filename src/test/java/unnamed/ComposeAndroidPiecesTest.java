/*
 * Runs under Robolectric so real AccessibilityEvent and Canvas objects exist. It checks that
 * populating an event from a node adds a change type only when the node carries an error text, and
 * that the canvas helper unwraps an AndroidCanvas to the platform canvas it holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Canvas;
import android.view.accessibility.AccessibilityEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeAndroidPiecesTest {
    /**
     * A null key leaves the config empty; the 10 by 10 bounds are not inspected by these tests.
     */
    private static NodeInfo node(ConfigKey key, Object value) {
        NodeConfig config = new NodeConfig();
        if (key != null) {
            config.entries.put(key, value);
        }
        return new NodeInfo(config, new BoundsRect(0f, 0f, 10f, 10f));
    }

    @Test
    public void anErrorTextAddsItsChangeType() {
        AccessibilityEvent event = new AccessibilityEvent();
        event.setContentChangeTypes(AccessibilityEvent.CONTENT_CHANGE_TYPE_TEXT);
        AccessibilityTextHelper.populateEvent(node(null, null), event);
        assertEquals(AccessibilityEvent.CONTENT_CHANGE_TYPE_TEXT, event.getContentChangeTypes());
        // The error text ORs the value 1 into the TEXT type already set, so the existing type is
        // kept rather than replaced.
        AccessibilityTextHelper.populateEvent(node(ConfigKeys.ERROR_TEXT, new TextValue("Required")), event);
        assertEquals(AccessibilityEvent.CONTENT_CHANGE_TYPE_TEXT | 1, event.getContentChangeTypes());
        Canvas canvas = new Canvas();
        assertSame(canvas, CanvasHelper.getCanvas(new AndroidCanvas(canvas)));
    }
}
