package unnamed;

/** Stands in for Kotlin's continuation frame under the callers' name; resume is its invokeSuspend. */
public abstract class SuspendStep extends ContinuationImpl {
    public SuspendStep(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Object resume(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return resume(result);
    }
}
