package unnamed;

/** Stands in for Kotlin's continuation frame under the callers' name; q is its invokeSuspend. */
public abstract class on extends ContinuationImpl {
    public on(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Object q(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return q(result);
    }
}
