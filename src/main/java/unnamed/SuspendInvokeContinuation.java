/*
 * Continuation that, on resume, stores the result, sets the sign bit of suspendFlags and re-enters
 * owner.execute with itself.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int suspendFlags;
    public final SuspendingTask owner;

    public SuspendInvokeContinuation(SuspendingTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
