package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Deferred;

/** Stands in for the owner of SuspendWrapperContinuation: execute awaits the worker's deferred value (kotlinx.coroutines) and keeps it in its state. */
public final class SuspendingWorker {
    public final Deferred<?> work;
    public final CapturedState state = new CapturedState(null);

    public SuspendingWorker(Deferred<?> work) {
        this.work = work;
    }

    public static Object execute(SuspendingWorker worker, ContinuationImpl completion) {
        SuspendWrapperContinuation frame;
        if (completion instanceof SuspendWrapperContinuation && (((SuspendWrapperContinuation) completion).suspendFlags & Integer.MIN_VALUE) != 0) {
            frame = (SuspendWrapperContinuation) completion;
            frame.suspendFlags -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendWrapperContinuation(worker, completion);
        }
        Object result = frame.result;
        ResultKt.throwOnFailure(result);
        if (frame.suspendFlags == 0) {
            frame.pendingWorker = worker;
            frame.pendingState = worker.state;
            frame.suspendFlags = 1;
            result = worker.work.await(frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else if (frame.suspendFlags != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.pendingState.value = result;
        return frame.pendingState;
    }
}
