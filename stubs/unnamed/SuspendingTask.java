package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.Deferred;

/** Stands in for the owner of SuspendInvokeContinuation: execute awaits its deferred value (kotlinx.coroutines). */
public final class SuspendingTask {
    public final Deferred<?> deferred;

    public SuspendingTask(Deferred<?> deferred) {
        this.deferred = deferred;
    }

    public Object execute(ContinuationImpl completion) {
        SuspendInvokeContinuation frame;
        if (completion instanceof SuspendInvokeContinuation && (((SuspendInvokeContinuation) completion).suspendFlags & Integer.MIN_VALUE) != 0) {
            frame = (SuspendInvokeContinuation) completion;
            frame.suspendFlags -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendInvokeContinuation(this, completion);
        }
        Object result = frame.result;
        ResultKt.throwOnFailure(result);
        if (frame.suspendFlags == 0) {
            frame.suspendFlags = 1;
            result = deferred.await(frame);
        } else if (frame.suspendFlags != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
