package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stands in for Kotlin's sequence-builder iterator: runs a suspend block as a sequence scope, one
 * yield for each next, and is the block's completion.
 */
public class BuildingIterator extends YieldScope implements Iterator, Continuation {
    private static final int NOT_READY = 0, READY = 1, DONE = 2;
    private int state = NOT_READY;
    private Object nextValue;
    private Continuation nextStep;

    public BuildingIterator(SuspendLambdaFrame block) {
        this.nextStep = block.create(this, this);
    }

    @Override
    public boolean hasNext() {
        while (state == NOT_READY) {
            Continuation step = nextStep;
            nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
        return state == READY;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        Object value = nextValue;
        nextValue = null;
        return value;
    }

    @Override
    public Object yield(Continuation continuation, Object value) {
        nextValue = value;
        nextStep = continuation;
        state = READY;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
        state = DONE;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
