/*
 * Tests one action class built in three ways. It drops observations whose tracked token is stale,
 * places a child by a clamped scroll offset, and scrolls a text field so the cursor line is shown.
 * Each test sets up state by hand, invokes the action once, and checks the tables or the placed
 * child.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class LayoutVisitorActionTest {
    /**
     * Replaces any observer set already stored for this value.
     */
    private static void observe(TrackedSet set, Object value, Object... observers) {
        set.map.put(value, new HashSet<>(List.of(observers)));
    }

    @Test
    public void staleObservationsAreDropped() {
        ObservationScope scope = new ObservationScope();
        scope.currentToken = 5;
        scope.trackedInstances = new ObjectIntTable(2);
        scope.trackedDependencies = new TrackedSet();
        CompositionState composition = new CompositionState();
        Object other = new Object();
        for (int i = 0; i < 9; i++) {
            scope.trackedInstances.put("fresh" + i, 5);
        }
        Object stale = "stale";
        DerivedValue derived = new DerivedValue() { };
        // Tokens 3 and 4 differ from the current 5, so both of these entries must go.
        scope.trackedInstances.put(stale, 3);
        scope.trackedInstances.put(derived, 4);
        observe(composition.observations, "fresh0", scope);
        observe(composition.observations, stale, scope, other);
        observe(composition.observations, derived, scope);
        observe(composition.derivedStates, derived, scope);
        observe(scope.trackedDependencies, derived);

        // Token 5 marks the current entries. All others are removed from the scope's table, and
        // the scope is removed from their observers in the composition.
        new LayoutVisitorAction(5, 0, scope, scope.trackedInstances).invoke(composition);

        // keys is the backing array, which may hold null slots, so null is removed before
        // counting.
        Set<Object> kept = new HashSet<>(Arrays.asList(scope.trackedInstances.keys));
        kept.remove(null);
        assertEquals(9, kept.size());
        assertFalse(kept.contains(stale) || kept.contains(derived));
        assertEquals(Set.of(scope), composition.observations.map.get("fresh0"));
        // A stale plain value keeps its other observers, while the derived value is gone from
        // observations, derived states and the scope's dependencies.
        assertEquals(Set.of(other), composition.observations.map.get(stale));
        assertFalse(composition.observations.contains(derived));
        assertFalse(composition.derivedStates.contains(derived));
        assertFalse(scope.trackedDependencies.contains(derived));
    }

    @Test
    public void aScrolledChildIsPlacedWithinItsRange() {
        ScrollPosition scroll = new ScrollPosition();
        scroll.value = 300;
        MeasuredChild child = new MeasuredChild(100, 500);
        PlacementContext placement = new PlacementContext(1f);
        // The scroll of 300 is clamped, so the child is placed at y -200, and x stays 0 because
        // the node is vertical.
        new LayoutVisitorAction(200, 1, new ScrollLayoutNode(scroll, true), child).invoke(placement);
        assertEquals(0, child.x);
        assertEquals(-200, child.y);
        assertFalse(placement.scrollPlacement);
        scroll.value = 50;
        // With the flag false the scroll moves x instead: 50 is within range and gives x -50.
        new LayoutVisitorAction(200, 1, new ScrollLayoutNode(scroll, false), child).invoke(placement);
        assertEquals(-50, child.x);
        assertEquals(0, child.y);
    }

    @Test
    public void aTextFieldScrollsToShowItsCursor() {
        TextLayoutHolder holder = new TextLayoutHolder(
                new TextLayout(new ParagraphLayout("a\nb\nc\nd\ne", 10f, 8f), ResolvedDirection.Ltr));
        TextScrollerPosition position = new TextScrollerPosition();
        // The cursor, at offset 6 of the shown text ("d"), is on the fourth line: 30 to 40.
        VerticalScrollLayout layout = new VerticalScrollLayout(position, 3, offset -> offset * 2, () -> holder);
        MeasuredChild child = new MeasuredChild(40, 50);
        // With a viewport of 20, showing the line that ends at 40 needs an offset of 40 - 20 = 20,
        // and the child moves up by that amount.
        new LayoutVisitorAction(layout, child, 20).invoke(new PlacementContext(1f));
        assertEquals(20f, position.offset.getFloatValue(), 0f);
        assertEquals(-20, child.y);
        position.offset.value = 12.6;
        child = new MeasuredChild(40, 50);
        // Line 2 (20 to 30) is in view already: the offset stays, rounded for the placement.
        new LayoutVisitorAction(new VerticalScrollLayout(position, 2, offset -> offset * 2, () -> holder), child, 20)
                .invoke(new PlacementContext(1f));
        assertEquals(-13, child.y);
    }
}
