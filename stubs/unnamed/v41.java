package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for Kotlin's suspend lambda under the callers' name: o creates a frame for a value
 * (create), q runs it (invokeSuspend); the lambda itself is invoked as a kotlin Function2.
 */
public abstract class v41 extends ContinuationImpl {
    public v41(Continuation completion) {
        super(completion);
    }

    public abstract Continuation o(Continuation completion, Object value);

    public abstract Object q(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return q(result);
    }
}
