/*
 * Continuation for SuspendingWorker that, on resume, stores the result, sets the sign bit of
 * suspendFlags and calls the static SuspendingWorker.execute with its owner and itself.
 */
package unnamed;

public final class SuspendWrapperContinuation extends ContinuationImpl {
    /**
     * pendingWorker and pendingState are public and are not assigned in this class.
     */
    public SuspendingWorker pendingWorker;
    public CapturedState pendingState;
    public Object result;
    public int suspendFlags;
    public final SuspendingWorker owner;

    public SuspendWrapperContinuation(SuspendingWorker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return SuspendingWorker.execute(this.owner, this);
    }
}
