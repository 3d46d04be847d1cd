package unnamed;

/**
 * Stands in for Kotlin's suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda) under the
 * callers' name: create makes a frame for a value, invokeSuspend runs it. Built with kind 10 it is
 * the settings store's init task that runs the data migrations.
 */
public class SuspendBlock extends ContinuationImpl {
    public final int kind;
    public Object migrations;

    public SuspendBlock(int arity, Resumable completion) {
        super(completion);
        this.kind = 0;
    }

    public SuspendBlock(Object migrations, Resumable completion, int kind) {
        super(completion);
        this.migrations = migrations;
        this.kind = kind;
    }

    public Resumable create(Resumable completion, Object value) {
        throw new UnsupportedOperationException("create has not been overridden");
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }
}
