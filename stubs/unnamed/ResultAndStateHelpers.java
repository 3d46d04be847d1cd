package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stands in for two library helpers: a suspend block run to a kotlin.Result (runSuspending), and
 * AndroidX's attaching of a model's saved-state handle to a registry (attachHandle).
 */
public final class ResultAndStateHelpers {
    /**
     * The owner of ResultContinuation: runs a suspend block on a receiver, in the given context
     * when there is one (kotlinx.coroutines' withContext), and returns its outcome as a kotlin.Result.
     */
    public static Object runSuspending(kotlin.jvm.functions.Function2 block, Object receiver, kotlin.coroutines.CoroutineContext context, Continuation completion) {
        ResultContinuation frame;
        if (completion instanceof ResultContinuation && (((ResultContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultContinuation(completion);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            frame.label = 1;
            try {
                result = context == null ? block.invoke(receiver, frame)
                        : kotlinx.coroutines.BuildersKt.withContext(context, (scope, next) -> block.invoke(receiver, next), frame);
            } catch (Throwable failure) {
                result = ResultKt.createFailure(failure);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        try {
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable failure) {
            frame.failure = failure;
            return ResultKt.createFailure(failure);
        }
    }

    /**
     * AndroidX's attachHandleIfNeeded (settings screen): a model's state is saved with registry
     * from then on, once per registry. lifecycle is the owner's, whose recreation restores it.
     */
    public static void attachHandle(StoredModel model, ValueHolder registry, LifecycleRegistry lifecycle) {
        if (model.registry != registry) {
            model.registry = registry;
            registry.registerProvider(model.key, () -> model.state);
        }
    }
}
