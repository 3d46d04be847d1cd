package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** PrinterSyncCoroutine's flow collectors (kinds 0, 2 and 3) and the continuation frames, run under kotlinx.coroutines. */
public class CollectorsAndFramesTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) block);
    }

    private static Object collect(Flow<Object> flow, ValueCollector collector) throws InterruptedException {
        return run((scope, c) -> flow.collect(collector, c));
    }

    @Test
    public void distinctFlowDropsRepeatedValues() throws InterruptedException {
        List<Object> seen = new ArrayList<>();
        run((scope, c) -> FlowKt.toList(new DistinctFlow(FlowKt.flowOf(1, 1, 2, 2, 1)), seen, c));
        assertEquals(List.of(1, 2, 1), seen);
    }

    @Test
    public void takeWhileForwardsUntilPredicateFailsThenAborts() {
        List<Object> seen = new ArrayList<>();
        ValueCollector downstream = (value, frame) -> {
            seen.add(value);
            return UnitValue.INSTANCE;
        };
        SuspendPredicate belowThree = (value, frame) -> (Integer) value < 3;
        PrinterSyncCoroutine collector = new PrinterSyncCoroutine(2, downstream, belowThree);
        FlowAbortedException aborted = assertThrows(FlowAbortedException.class, () -> collect(FlowKt.flowOf(1, 2, 3, 1), collector));
        assertSame(collector, aborted.owner);
        assertEquals(List.of(1, 2), seen);
    }

    @Test
    public void firstMatchKeepsTheValueThenAborts() {
        PrinterStateHolder holder = new PrinterStateHolder();
        BinaryOperation aboveOne = (value, frame) -> (Integer) value > 1;
        PrinterSyncCoroutine collector = new PrinterSyncCoroutine(3, aboveOne, holder);
        assertThrows(FlowAbortedException.class, () -> collect(FlowKt.flowOf(1, 2, 3), collector));
        assertEquals(2, holder.value);
    }

    @Test
    public void framesResumeTheirOwnersAfterSuspending() throws InterruptedException {
        AnimationDriver driver = new AnimationDriver(Animatables.of(0f));
        run((scope, c) -> driver.animate(1f, new ContinuationFrame(c) {
            @Override
            public Object proceed(Object result) {
                ResultChecks.throwOnFailure(result);
                return result;
            }
        }));
        assertEquals(1f, driver.animation.currentValue());

        Object waited = run((scope, c) -> new DelayProvider(20).n(new on(c) {
            @Override
            public Object q(Object result) {
                ResultChecks.throwOnFailure(result);
                return result;
            }
        }));
        assertTrue((Long) waited >= 20);

        assertEquals("kept", run((scope, c) -> new SuspendTask().invoke("kept", new SuspendStep(c) {
            @Override
            public Object resume(Object result) {
                ResultChecks.throwOnFailure(result);
                return result;
            }
        })));
    }

    private static ContinuationBase root(Object[] outcome) {
        return new ContinuationBase(null) {
            @Override
            protected Object invokeSuspend(Object result) {
                outcome[0] = result;
                return result;
            }
        };
    }

    @Test
    public void deferredFramesCompleteWhenTheValueArrives() {
        Object[] task = {null}, worker = {null}, outcome = {null};
        CompletableDeferred<Object> value = CompletableDeferredKt.CompletableDeferred(null);
        SuspendingWorker working = new SuspendingWorker(value);
        assertSame(CoroutineMarker.COROUTINE_SUSPENDED, new SuspendingTask(value).execute(root(task)));
        assertSame(CoroutineMarker.COROUTINE_SUSPENDED, SuspendingWorker.execute(working, root(worker)));
        value.complete("done");
        assertEquals("done", task[0]);
        assertSame(working.state, worker[0]);
        assertEquals("done", working.state.value);

        CompletableDeferred<Object> failing = CompletableDeferredKt.CompletableDeferred(null);
        SequenceBuilderKt.runSuspending((receiver, c) -> failing.await((kotlin.coroutines.Continuation<Object>) c), null, null, root(outcome));
        failing.completeExceptionally(new IllegalStateException("no paper"));
        assertThrows(IllegalStateException.class, () -> ResultChecks.throwOnFailure(outcome[0]));
    }
}
