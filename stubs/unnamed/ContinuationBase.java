package unnamed;

/** Stands in for Kotlin's continuation frame under the callers' name. */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
