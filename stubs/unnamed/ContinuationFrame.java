package unnamed;

/** Stands in for Kotlin's continuation frame under the callers' name; proceed is its invokeSuspend. */
public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Object proceed(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return proceed(result);
    }
}
