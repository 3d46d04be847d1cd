/*
 * Function called with a gesture description or a frame time, depending on kind. Kind 0 latches
 * the flag once a gesture is waiting and the threshold angle suits its axis, and returns the
 * flag's negation. Kind 1 drives a frame animation while it is not seeking: the first frame
 * records the start time and marks it running, and elapsed time is then scaled by the threshold
 * and used to advance it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two behaviours share one class, selected by kind. When kind is 0, target is a MutableBoolean
 * gate. When kind is 1, target is a FrameAnimation frame callback.
 */
public final class StateTransitionFunction implements Function1 {
    public final int kind;
    public final float threshold;
    public final Object target;

    public StateTransitionFunction(float threshold, MutableBoolean isUnresolved) {
        super();
        this.kind = 0;
        this.threshold = threshold;
        this.target = isUnresolved;
    }

    public StateTransitionFunction(FrameAnimation animation, float threshold) {
        super();
        this.kind = 1;
        this.target = animation;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean result = false;
        float threshold = this.threshold;
        Object target = this.target;
        switch (this.kind) {
        case 0: {
            MutableBoolean flag = (MutableBoolean) target;
            GestureInfo info = (GestureInfo) arg;
            boolean waiting = Intrinsics.areEqual(info.getStatus(), "waiting");
            boolean withinAngle = false;
            if (info.getOrientation() != null) {
                Axis orientation = info.getOrientation();
                orientation.getClass();
                // Horizontal accepts angles up to 30, and other axes need more than 30 and at most
                // 90, e.g. 45 passes only for a non-horizontal axis; with no orientation the check
                // fails.
                withinAngle = orientation == Axis.Horizontal ? threshold <= 30.0f : threshold > 30.0f && threshold <= 90.0f;
            }

            // Once true, the flag stays true, because its previous value is ORed in.
            if (flag.value || waiting && withinAngle) {
                result = true;
            }

            flag.value = result;
            return !result;
        }
        default: {
            FrameAnimation animation = (FrameAnimation) target;
            long frameTime = (Long) arg;
            MutableValueState seeking = animation.seeking;
            LongCell startTime = animation.startTime;
            if (!(Boolean) seeking.getValue()) {
                // Long.MIN_VALUE marks an unset start, so the first frame becomes time zero.
                if (startTime.get() == Long.MIN_VALUE) {
                    startTime.set(frameTime);
                    animation.state.running.setValue(Boolean.TRUE);
                }

                long playTime = frameTime - startTime.get();
                if (threshold != 0.0f) {
                    // Elapsed time is divided by the threshold and rounded, e.g. 1000 over 2.0
                    // gives 500; a zero threshold leaves it unscaled.
                    double scaled = (double) playTime / threshold;
                    if (Double.isNaN(scaled)) {
                        ThrowHelpers.argumentError("Cannot round NaN value.");
                        return null;
                    }
                    playTime = Math.round(scaled);
                }

                animation.playTime.set(playTime);
                // The second argument is true only for a zero threshold.
                animation.advance(playTime, threshold == 0.0f);
            }

            return Unit.INSTANCE;
        }
        }
    }
}
