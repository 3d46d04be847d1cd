/*
 * Drives focus, frame-animation, gesture-gate, nested-scroll and job-waiting pieces directly. Each
 * test builds the state objects itself, calls the function object once per step, and reads
 * counters, flags or recorded values back from that state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

/** Focus, frame, nested-scroll and modifier pieces of Compose, run on hand-made input. */
public class FocusAndAnimationTest {
    /**
     * Unconfined dispatching starts coroutines on the calling thread, so effects a node launches
     * are visible as soon as the call returns.
     */
    private static CoroutineScope unconfined() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    }

    @Test
    public void focusGainedAndLostTellsListenerAndEmitsInteractions() {
        FocusTrackingNode node = new FocusTrackingNode(unconfined());
        node.attached = true;
        node.interactionSource = new InteractionSink();
        List<Object> told = new ArrayList<>();
        node.focusListener = focused -> told.add(focused);
        // The invoker holds the node and the member name onFocusStateChange; each invoke passes
        // the previous focus state, then the new one.
        StateChangeInvoker invoker = new StateChangeInvoker(2, 0, FocusTrackingNode.class, node, "onFocusStateChange", "");

        // Inactive to Active gains focus: the listener gets true, a FocusEvent is stored, and one
        // bring-into-view request is made.
        invoker.invoke(FocusStateValue.Inactive, FocusStateValue.Active);
        FocusEvent focus = node.focusInteraction;
        assertEquals(1, node.bringIntoViewRequests);
        // Active to Captured keeps focus, so nothing is told or emitted; Captured to Inactive then
        // tells false and emits an UnfocusEvent pointing at the stored FocusEvent.
        invoker.invoke(FocusStateValue.Active, FocusStateValue.Captured);
        invoker.invoke(FocusStateValue.Captured, FocusStateValue.Inactive);

        assertEquals(List.of(true, false), told);
        assertNull(node.focusInteraction);
        List<Object> emitted = node.interactionSource.interactions.getReplayCache();
        assertEquals(2, emitted.size());
        assertSame(focus, emitted.get(0));
        assertSame(focus, ((UnfocusEvent) emitted.get(1)).focus);
        // There are two semantics invalidations, matching the two real focus changes, but only one
        // pin refresh.
        assertEquals(2, node.semanticsInvalidations);
        assertEquals(1, node.pinRefreshes);

        Function1 other = v -> null;
        // create copies the element's callback into a new CallbackNode, update replaces it on an
        // existing node, and elements with different callbacks are unequal.
        CallbackNode callbackNode = (CallbackNode) new CallbackNodeElement(node.focusListener).create();
        assertSame(node.focusListener, callbackNode.callback);
        new CallbackNodeElement(other).update(callbackNode);
        assertSame(other, callbackNode.callback);
        assertNotEquals(new CallbackNodeElement(node.focusListener), new CallbackNodeElement(other));
    }

    @Test
    public void frameFunctionStartsScalesAndEndsTransition() {
        FrameAnimation animation = new FrameAnimation(1000);
        // With duration 1000 and scale 2, the frame at 5000 starts the animation. At 6000 play
        // time is (6000 - 5000) / 2 = 500 and the fraction is 0.5, and at 7000 play time reaches
        // 1000 and the animation stops.
        StateTransitionFunction frame = new StateTransitionFunction(animation, 2f);
        frame.invoke(5000L);
        assertEquals(Boolean.TRUE, animation.state.running.getValue());
        assertEquals(5000L, animation.startTime.get());
        frame.invoke(6000L);
        assertEquals(500L, animation.playTime.get());
        assertEquals(0.5f, animation.fraction, 0f);
        frame.invoke(7000L);
        assertEquals(Boolean.FALSE, animation.state.running.getValue());

        FrameAnimation instant = new FrameAnimation(1000);
        // A scale of 0 finishes at once, with fraction 1.
        new StateTransitionFunction(instant, 0f).invoke(10L);
        assertEquals(1f, instant.fraction, 0f);
        FrameAnimation seeking = new FrameAnimation(1000);
        seeking.seeking.setValue(Boolean.TRUE);
        // While seeking, a frame does not start the animation, so the start time keeps
        // Long.MIN_VALUE.
        new StateTransitionFunction(seeking, 1f).invoke(10L);
        assertEquals(Long.MIN_VALUE, seeking.startTime.get());
    }

    @Test
    public void gateLatchesOnceWaitingGestureIsWithinAngle() {
        // One latch is shared across all four calls. A moving gesture passes and a waiting
        // horizontal one still passes, but a waiting vertical one returns false. From then on even
        // a moving gesture with another angle returns false.
        MutableBoolean latched = new MutableBoolean();
        assertEquals(true, new StateTransitionFunction(60f, latched).invoke(new GestureInfo("moving", Axis.Vertical)));
        assertEquals(true, new StateTransitionFunction(60f, latched).invoke(new GestureInfo("waiting", Axis.Horizontal)));
        assertEquals(false, new StateTransitionFunction(60f, latched).invoke(new GestureInfo("waiting", Axis.Vertical)));
        assertEquals(false, new StateTransitionFunction(10f, latched).invoke(new GestureInfo("moving", null)));
    }

    @Test
    public void nestedScrollSumsPreFlingAndPost() throws InterruptedException {
        // The test expects offers of 10 and then 19, and a result of 19: the 10 given, plus the
        // fling's 4, plus the accumulator's 5.
        NestedScrollFling owner = new NestedScrollFling(new NestedScrollFling.Accumulator(5), 4);
        Object total = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new DelayedAccumulateCoroutine(owner, null).invoke(new DurationValue(10), new ResumableFrame(c)));
        assertEquals(10 + 4 + 5, ((DurationValue) total).value);
        assertEquals(List.of(10L, 15L + 4L), owner.accumulator.offers);
    }

    @Test
    public void collectorRunAwaitsItsOwnJob() {
        CompletableJob primary = JobKt.Job(null), secondary = JobKt.Job(null);
        // Both coroutines share one run: index 0 waits on primary and index 1 on secondary, so
        // completing primary ends only the first.
        CollectorRun run = new CollectorRun(primary, secondary);
        Job first = BuildersKt.launch(unconfined(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectorRunCoroutine(run, null, 0));
        Job second = BuildersKt.launch(unconfined(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectorRunCoroutine(run, null, 1));
        primary.complete();
        assertTrue(first.isCompleted());
        assertTrue(second.isActive());
        secondary.complete();
        assertTrue(second.isCompleted());
    }
}
