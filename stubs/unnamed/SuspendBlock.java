package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stands in for Kotlin's suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda) whose create
 * its subclasses give: create makes a frame for a value, invokeSuspend runs it. Built with kind 10
 * it is the settings store's init task that runs the data migrations.
 */
public class SuspendBlock extends SuspendLambdaFrame {
    public final int kind;
    public Object migrations;

    public SuspendBlock(int arity, Continuation completion) {
        super(completion);
        this.kind = 0;
    }

    public SuspendBlock(Object migrations, Continuation completion, int kind) {
        super(completion);
        this.migrations = migrations;
        this.kind = kind;
    }

    public Continuation create(Continuation completion, Object value) {
        if (kind != 10) {
            throw new UnsupportedOperationException("create has not been overridden");
        }
        SuspendBlock frame = new SuspendBlock(migrations, completion, 10);
        frame.value = value;
        return frame;
    }

    private Object value;
    private int next;

    /** Kind 10: the settings pass through each migration, a suspend transform, in turn. */
    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 10) {
            throw new UnsupportedOperationException("invokeSuspend has not been overridden");
        }
        if (next > 0) {
            ResultKt.throwOnFailure(result);
            value = result;
        }
        java.util.List<?> list = (java.util.List<?>) migrations;
        while (next < list.size()) {
            Object migrated = ((kotlin.jvm.functions.Function2) list.get(next++)).invoke(value, this);
            if (migrated == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return migrated;
            }
            value = migrated;
        }
        return value;
    }
}
