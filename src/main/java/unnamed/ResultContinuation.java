/*
 * Continuation that stores the resumed result, sets the top bit of label and re-enters
 * ResultAndStateHelpers.runSuspending with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public Throwable failure;
    public int label;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the top bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return ResultAndStateHelpers.runSuspending(null, null, null, this);
    }
}
