package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for Kotlin's suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda): create
 * makes a frame for a value, invokeSuspend runs it; the lambda itself is invoked as a kotlin Function2.
 */
public abstract class SuspendLambdaFrame extends ContinuationImpl {
    public SuspendLambdaFrame(Continuation completion) {
        super(completion);
    }

    public abstract Continuation create(Continuation completion, Object value);
}
