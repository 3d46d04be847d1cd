package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A sequence-builder block (v41) that yields the items of step one at a time: each iteration runs
 * a fresh copy, which keeps its own position, and ends when step returns null.
 */
public abstract class StepGenerator extends v41 {
    public wa1 scope;

    protected StepGenerator(Continuation completion) {
        super(completion);
    }

    /** The next item, or null once there is none. */
    protected abstract Object step() throws Exception;

    protected abstract StepGenerator copy(Continuation completion);

    @Override
    public final Continuation o(Continuation completion, Object value) {
        StepGenerator generator = copy(completion);
        generator.scope = (wa1) value;
        return generator;
    }

    @Override
    public final Object q(Object result) {
        ResultKt.throwOnFailure(result);
        Object item;
        try {
            item = step();
        } catch (Exception e) {
            throw StepGenerator.<RuntimeException>rethrow(e);
        }
        return item == null ? Unit.INSTANCE : scope.b(this, item);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
