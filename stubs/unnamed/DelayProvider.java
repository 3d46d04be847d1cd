package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * Stands in for the owner of DelayProviderContinuation: measureDelay waits its delay
 * (kotlinx.coroutines) and returns the milliseconds that passed.
 */
public final class DelayProvider {
    public final long millis;

    public DelayProvider(long millis) {
        this.millis = millis;
    }

    public Object measureDelay(ContinuationImpl completion) {
        DelayProviderContinuation frame;
        if (completion instanceof DelayProviderContinuation && (((DelayProviderContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (DelayProviderContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DelayProviderContinuation(this, completion);
        }
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            frame.timeMark = new TimeMark();
            frame.label = 1;
            if (DelayKt.delay(millis, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else if (frame.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return frame.timeMark.elapsedMillis();
    }
}
