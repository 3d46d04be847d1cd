package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stands in for the owner of AnimateContinuation: animate moves its Animatable to a target with the default tween. */
public final class AnimationDriver {
    public final Animatable animation;

    public AnimationDriver(Animatable animation) {
        this.animation = animation;
    }

    public Object animate(float target, ContinuationImpl completion) {
        AnimateContinuation frame;
        if (completion instanceof AnimateContinuation && (((AnimateContinuation) completion).flags & Integer.MIN_VALUE) != 0) {
            frame = (AnimateContinuation) completion;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new AnimateContinuation(this, completion);
        }
        ResultKt.throwOnFailure(frame.result);
        if (frame.flags == 0) {
            frame.flags = 1;
            if (animation.animateTo(target, AnimationDefaults.spec, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else if (frame.flags != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
