package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose top-level functions kept under this lost name: the default intrinsic
 * sizes of a measure policy (each child wrapped as an IntrinsicMeasureWrapper and the policy run
 * with the given size as the other axis's maximum), and the wait for a pointer event.
 */
public final class b20 {
    private b20() {
    }

    /** Min intrinsic width at a height. */
    public static int d(im0 policy, le0 scope, List measurables, int height) {
        return intrinsic(policy, scope, measurables, height, MinOrMax.Min, WidthOrHeight.Width);
    }

    /** Min intrinsic height at a width. */
    public static int g(im0 policy, le0 scope, List measurables, int width) {
        return intrinsic(policy, scope, measurables, width, MinOrMax.Min, WidthOrHeight.Height);
    }

    /** Max intrinsic width at a height. */
    public static int j(im0 policy, le0 scope, List measurables, int height) {
        return intrinsic(policy, scope, measurables, height, MinOrMax.Max, WidthOrHeight.Width);
    }

    /** Max intrinsic height at a width. */
    public static int m(im0 policy, le0 scope, List measurables, int width) {
        return intrinsic(policy, scope, measurables, width, MinOrMax.Max, WidthOrHeight.Height);
    }

    /** Awaits the next pointer event on the main pass. */
    public static Object v(yg1 scope, kotlin.coroutines.Continuation completion) {
        return scope.a(cz0.Main, completion);
    }

    private static int intrinsic(im0 policy, le0 scope, List measurables, int size, MinOrMax mode, WidthOrHeight side) {
        List<MeasurableNode> wrapped = new ArrayList<>(measurables.size());
        for (Object measurable : measurables) {
            wrapped.add(new IntrinsicMeasureWrapper((MeasurableNode) measurable, mode, side, 0));
        }
        boolean width = side == WidthOrHeight.Width;
        long constraints = width
                ? ConstraintBits.pack(0, ConstraintBits.INFINITY, 0, size)
                : ConstraintBits.pack(0, size, 0, ConstraintBits.INFINITY);
        jm0 result = policy.g(scope instanceof km0 ? (km0) scope : new km0(), wrapped, constraints);
        return width ? result.width : result.height;
    }
}
