/*
 * Tests intrinsic measuring wrappers, the intrinsic sizes of a layout policy, and five measure
 * policies. A fake child has intrinsic sizes that follow simple formulas and a measure that fills
 * its max constraints, so each expected size can be worked out by hand. Constraints are packed
 * into a long by ConstraintBits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MeasureTest {
    /** Max intrinsic widths are half the height asked (capped at 1000), heights a third of the width; mins that over scale. */
    static final class Child implements MeasurableNode {
        /**
         * Divisor for the min intrinsics: with scale 2, the min width for height 200 is 200 / 2 /
         * 2 = 50.
         */
        final int scale;

        Child(int scale) {
            this.scale = scale;
        }

        public int minIntrinsicWidth(int height) {
            return Math.min(height, 1000) / 2 / scale;
        }

        public int maxIntrinsicWidth(int height) {
            return Math.min(height, 1000) / 2;
        }

        public int minIntrinsicHeight(int width) {
            return width / 3 / scale;
        }

        public int maxIntrinsicHeight(int width) {
            return width / 3;
        }

        /**
         * Fills the max constraints, so the returned size shows exactly the constraints a wrapper
         * chose.
         */
        public MeasuredSize measure(long constraints) {
            return new MeasuredSize(ConstraintBits.maxWidth(constraints), ConstraintBits.maxHeight(constraints));
        }

        public Object getParentData() {
            return null;
        }
    }

    private static void assertSize(int width, int height, MeasuredSize size) {
        assertEquals(width + "x" + height, size.width + "x" + size.height);
    }

    private static void assertSize(int width, int height, MeasureResult result) {
        assertEquals(width + "x" + height, result.width + "x" + result.height);
    }

    @Test
    public void intrinsicMeasuringWithBoundedAndUnboundedConstraints() {
        Child child = new Child(2);
        // pack takes min width, max width, min height and max height in that order, as the 5x7 and
        // 100x80 results below confirm.
        long bounded = ConstraintBits.pack(0, 300, 0, 200);
        long unbounded = ConstraintBits.pack(0, ConstraintBits.INFINITY, 0, ConstraintBits.INFINITY);
        // The max width for height 200 is 200 / 2 = 100, which becomes the fixed width, and the
        // child fills the height of 200.
        assertSize(100, 200, new IntrinsicMeasureWrapper(child, MinOrMax.Max, WidthOrHeight.Width, 0).measure(bounded));
        // The child caps the height at 1000, so the width is 500, and the infinite height reads
        // back as 32767.
        assertSize(500, 32767, new IntrinsicMeasureWrapper(child, MinOrMax.Max, WidthOrHeight.Width, 0).measure(unbounded));
        // The min height for width 300 is 300 / 3 / 2 = 50, and the width fills to 300.
        assertSize(300, 50, new IntrinsicMeasureWrapper(child, ChildMinOrMax.Min, ChildWidthOrHeight.Height, 1).measure(bounded));
        // The min width at the 1000 cap is 1000 / 2 / 2 = 250.
        assertSize(250, 32767, new IntrinsicMeasureWrapper(child, NodeMinOrMax.Min, NodeWidthOrHeight.Width, 2).measure(unbounded));
    }

    @Test
    public void fivePoliciesOnOneAndTwoChildren() {
        Placeable wide = new Placeable(30, 10);
        Placeable tall = new Placeable(20, 40);
        Measurable first = constraints -> wide;
        Measurable second = constraints -> tall;
        List<Measurable> one = List.of(first);
        List<Measurable> two = List.of(first, second);
        long constraints = ConstraintBits.pack(5, 100, 7, 80);
        MeasureScope scope = new MeasureScope();
        PlacementContext placement = new PlacementContext(1f);

        // CONTENT_SIZE takes the largest child width and height, gives 0x0 with no children, and
        // places the child at 0.
        MeasureResult result = LayoutMeasurePolicy.CONTENT_SIZE.measure(scope, one, constraints);
        assertSize(30, 10, result);
        wide.x = 9;
        result.placement.invoke(placement);
        assertEquals(0, wide.x);
        assertSize(30, 40, LayoutMeasurePolicy.CONTENT_SIZE.measure(scope, two, constraints));
        assertSize(0, 0, LayoutMeasurePolicy.CONTENT_SIZE.measure(scope, List.of(), constraints));

        // The stacked policy also takes the largest sizes and places every child at 0.
        result = LayoutMeasurePolicy.CONTENT_SIZE_STACKED.measure(scope, two, constraints);
        assertSize(30, 40, result);
        tall.y = 9;
        result.placement.invoke(placement);
        assertEquals(0, tall.y);
        assertSize(30, 10, LayoutMeasurePolicy.CONTENT_SIZE_STACKED.measure(scope, one, constraints));

        // MIN_SIZE and MAX_SIZE ignore the children, and BOUNDED_SIZE uses the max constraints
        // while they are bounded.
        for (List<Measurable> children : Arrays.asList(one, two)) {
            assertSize(5, 7, LayoutMeasurePolicy.MIN_SIZE.measure(scope, children, constraints));
            assertSize(100, 80, LayoutMeasurePolicy.MAX_SIZE.measure(scope, children, constraints));
            assertSize(100, 80, LayoutMeasurePolicy.BOUNDED_SIZE.measure(scope, children, constraints));
        }
        long unboundedWidth = ConstraintBits.pack(0, ConstraintBits.INFINITY, 0, 80);
        // An infinite max width falls back to the min of 0, while the bounded height stays 80.
        assertSize(0, 80, LayoutMeasurePolicy.BOUNDED_SIZE.measure(scope, one, unboundedWidth));
    }

    @Test
    public void intrinsicSizesOfAPolicyMeasureTheChildrenIntrinsically() {
        List<Child> children = List.of(new Child(2), new Child(4));
        IntrinsicMeasureScope scope = new MeasureScope();
        // Each intrinsic is the largest over the children. The mins for 60 are 60 / 2 / 2 = 15 and
        // 60 / 3 / 2 = 10, both from the scale-2 child, and the maxes 30 and 20 do not depend on
        // scale.
        assertEquals(15, LayoutMeasurePolicy.CONTENT_SIZE.minIntrinsicWidth(scope, children, 60));
        assertEquals(10, LayoutMeasurePolicy.CONTENT_SIZE.minIntrinsicHeight(scope, children, 60));
        assertEquals(30, LayoutMeasurePolicy.CONTENT_SIZE.maxIntrinsicWidth(scope, children, 60));
        assertEquals(20, LayoutMeasurePolicy.CONTENT_SIZE.maxIntrinsicHeight(scope, children, 60));
    }
}
