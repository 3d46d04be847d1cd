package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A sequence-builder block (SuspendLambdaFrame) that yields the items of step one at a time:
 * each iteration runs a fresh copy, which keeps its own position, and ends when step returns null.
 */
public abstract class StepGenerator extends SuspendLambdaFrame {
    public YieldScope scope;

    protected StepGenerator(Continuation completion) {
        super(completion);
    }

    /** The next item, or null once there is none. */
    protected abstract Object step() throws Exception;

    protected abstract StepGenerator copy(Continuation completion);

    @Override
    public final Continuation create(Continuation completion, Object value) {
        StepGenerator generator = copy(completion);
        generator.scope = (YieldScope) value;
        return generator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object item;
        try {
            item = step();
        } catch (Exception e) {
            throw StepGenerator.<RuntimeException>rethrow(e);
        }
        return item == null ? Unit.INSTANCE : scope.yield(this, item);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
