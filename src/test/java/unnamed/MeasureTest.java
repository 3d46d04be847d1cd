package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MeasureTest {
    /** Max intrinsic widths are half the height asked (capped at 1000), heights a third of the width; mins that over scale. */
    static final class Child implements MeasurableNode {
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

    private static void assertSize(int width, int height, jm0 result) {
        assertEquals(width + "x" + height, result.width + "x" + result.height);
    }

    @Test
    public void intrinsicMeasuringWithBoundedAndUnboundedConstraints() {
        Child child = new Child(2);
        long bounded = ConstraintBits.pack(0, 300, 0, 200);
        long unbounded = ConstraintBits.pack(0, ConstraintBits.INFINITY, 0, ConstraintBits.INFINITY);
        assertSize(100, 200, new IntrinsicMeasureWrapper(child, MinOrMax.Max, WidthOrHeight.Width, 0).measure(bounded));
        assertSize(500, 32767, new IntrinsicMeasureWrapper(child, MinOrMax.Max, WidthOrHeight.Width, 0).measure(unbounded));
        assertSize(300, 50, new IntrinsicMeasureWrapper(child, ChildMinOrMax.Min, ChildWidthOrHeight.Height, 1).measure(bounded));
        assertSize(250, 32767, new IntrinsicMeasureWrapper(child, NodeMinOrMax.Min, NodeWidthOrHeight.Width, 2).measure(unbounded));
    }

    @Test
    public void fivePoliciesOnOneAndTwoChildren() {
        xx0 wide = new xx0(30, 10);
        xx0 tall = new xx0(20, 40);
        dm0 first = constraints -> wide;
        dm0 second = constraints -> tall;
        List<dm0> one = List.of(first);
        List<dm0> two = List.of(first, second);
        long constraints = ConstraintBits.pack(5, 100, 7, 80);
        km0 scope = new km0();
        PlacementContext placement = new PlacementContext(1f);

        jm0 result = LayoutMeasurePolicy.CONTENT_SIZE.g(scope, one, constraints);
        assertSize(30, 10, result);
        wide.x = 9;
        result.placement.invoke(placement);
        assertEquals(0, wide.x);
        assertSize(30, 40, LayoutMeasurePolicy.CONTENT_SIZE.g(scope, two, constraints));
        assertSize(0, 0, LayoutMeasurePolicy.CONTENT_SIZE.g(scope, List.of(), constraints));

        result = LayoutMeasurePolicy.CONTENT_SIZE_STACKED.g(scope, two, constraints);
        assertSize(30, 40, result);
        tall.y = 9;
        result.placement.invoke(placement);
        assertEquals(0, tall.y);
        assertSize(30, 10, LayoutMeasurePolicy.CONTENT_SIZE_STACKED.g(scope, one, constraints));

        for (List<dm0> children : Arrays.asList(one, two)) {
            assertSize(5, 7, LayoutMeasurePolicy.MIN_SIZE.g(scope, children, constraints));
            assertSize(100, 80, LayoutMeasurePolicy.MAX_SIZE.g(scope, children, constraints));
            assertSize(100, 80, LayoutMeasurePolicy.BOUNDED_SIZE.g(scope, children, constraints));
        }
        long unboundedWidth = ConstraintBits.pack(0, ConstraintBits.INFINITY, 0, 80);
        assertSize(0, 80, LayoutMeasurePolicy.BOUNDED_SIZE.g(scope, one, unboundedWidth));
    }

    @Test
    public void intrinsicSizesOfAPolicyMeasureTheChildrenIntrinsically() {
        List<Child> children = List.of(new Child(2), new Child(4));
        le0 scope = new km0();
        assertEquals(15, LayoutMeasurePolicy.CONTENT_SIZE.b(scope, children, 60));
        assertEquals(10, LayoutMeasurePolicy.CONTENT_SIZE.c(scope, children, 60));
        assertEquals(30, LayoutMeasurePolicy.CONTENT_SIZE.h(scope, children, 60));
        assertEquals(20, LayoutMeasurePolicy.CONTENT_SIZE.j(scope, children, 60));
    }
}
