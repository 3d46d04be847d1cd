package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the default bodies of Compose interface methods: the intrinsic sizes of a
 * MeasurePolicy (each child wrapped as an IntrinsicMeasureWrapper and the policy run with the
 * given size as the other axis's maximum), and AwaitPointerEventScope's wait for a pointer event.
 */
public final class ComposeDefaults {
    private ComposeDefaults() {
    }

    /** Min intrinsic width at a height. */
    public static int minIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height) {
        return intrinsic(policy, scope, measurables, height, MinOrMax.Min, WidthOrHeight.Width);
    }

    /** Min intrinsic height at a width. */
    public static int minIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width) {
        return intrinsic(policy, scope, measurables, width, MinOrMax.Min, WidthOrHeight.Height);
    }

    /** Max intrinsic width at a height. */
    public static int maxIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height) {
        return intrinsic(policy, scope, measurables, height, MinOrMax.Max, WidthOrHeight.Width);
    }

    /** Max intrinsic height at a width. */
    public static int maxIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width) {
        return intrinsic(policy, scope, measurables, width, MinOrMax.Max, WidthOrHeight.Height);
    }

    /** Awaits the next pointer event on the main pass. */
    public static Object awaitPointerEvent(AwaitPointerEventScope scope, kotlin.coroutines.Continuation completion) {
        return scope.awaitPointerEvent(PointerEventPass.Main, completion);
    }

    private static int intrinsic(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int size, MinOrMax mode, WidthOrHeight side) {
        List<MeasurableNode> wrapped = new ArrayList<>(measurables.size());
        for (Object measurable : measurables) {
            wrapped.add(new IntrinsicMeasureWrapper((MeasurableNode) measurable, mode, side, 0));
        }
        boolean width = side == WidthOrHeight.Width;
        long constraints = width
                ? ConstraintBits.pack(0, ConstraintBits.INFINITY, 0, size)
                : ConstraintBits.pack(0, size, 0, ConstraintBits.INFINITY);
        MeasureResult result = policy.measure(scope instanceof MeasureScope ? (MeasureScope) scope : new MeasureScope(), wrapped, constraints);
        return width ? result.width : result.height;
    }
}
