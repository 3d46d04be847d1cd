/*
 * Runs CollectorByKind, DistinctFlow and the state holders they drive through small flows and
 * direct emit calls, checking what each kind forwards, keeps or records. Flow tests go through
 * run(), which hands a Java lambda to runBlocking as the suspend block and waits for any
 * coroutines launched in its scope; interaction and animation tests call emit directly with a
 * frame from root(). Some kinds end collection by throwing FlowAbortedException, whose owner is
 * the collector that threw it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CollectorByKind's flow collectors, run under kotlinx.coroutines.
 * Robolectric: a failure passing through kotlinx.coroutines makes it look for android.os.Build,
 * which outside the sandbox fails and spoils that class for the tests that follow.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectorsAndFramesTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object> block) throws InterruptedException {
        // The raw Function2 cast lets a lambda taking (scope, continuation) stand in for the
        // suspend block; runBlocking returns the block's result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) block);
    }

    private static Object collect(Flow<Object> flow, ValueCollector collector) throws InterruptedException {
        // The continuation c is passed explicitly, as compiled suspend calls take it.
        return run((scope, c) -> flow.collect(collector, c));
    }

    @Test
    public void distinctFlowDropsRepeatedValues() throws InterruptedException {
        List<Object> seen = new ArrayList<>();
        // toList fills seen; only consecutive repeats are dropped, so 1, 1, 2, 2, 1 gives 1, 2, 1.
        run((scope, c) -> FlowKt.toList(new DistinctFlow(FlowKt.flowOf(1, 1, 2, 2, 1)), seen, c));
        assertEquals(List.of(1, 2, 1), seen);
    }

    @Test
    public void takeWhileForwardsUntilPredicateFailsThenAborts() {
        List<Object> seen = new ArrayList<>();
        ValueCollector downstream = (value, frame) -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        SuspendPredicate belowThree = (value, frame) -> (Integer) value < 3;
        // Kind 2 takes the downstream collector and the predicate.
        CollectorByKind collector = new CollectorByKind(2, downstream, belowThree);
        // 1 and 2 pass; 3 fails the predicate, so the collector throws and the trailing 1 never
        // reaches downstream.
        FlowAbortedException aborted = assertThrows(FlowAbortedException.class, () -> collect(FlowKt.flowOf(1, 2, 3, 1), collector));
        // owner tells which collector aborted the flow.
        assertSame(collector, aborted.owner);
        assertEquals(List.of(1, 2), seen);
    }

    @Test
    public void firstMatchKeepsTheValueThenAborts() {
        ValueRef holder = new ValueRef();
        Function2 aboveOne = (value, frame) -> (Integer) value > 1;
        // Kind 3 takes the predicate and the holder: 1 fails, 2 matches and is kept, and
        // collection stops there.
        CollectorByKind collector = new CollectorByKind(3, aboveOne, holder);
        assertThrows(FlowAbortedException.class, () -> collect(FlowKt.flowOf(1, 2, 3), collector));
        assertEquals(2, holder.value);
    }

    private static ContinuationImpl root(Object[] outcome) {
        // A frame with no completion that records what it is resumed with; emit gets it while
        // running outside any coroutine.
        return new ContinuationImpl(null) {
            @Override
            protected Object invokeSuspend(Object result) {
                outcome[0] = result;
                return result;
            }
        };
    }

    @Test
    public void interactionCollectorsFollowOpenInteractions() {
        ContinuationImpl frame = root(new Object[1]);
        FocusedState focused = new FocusedState();
        // Kind 4 pairs the focus state with an empty list.
        CollectorByKind focus = new CollectorByKind(4, focused, new ArrayList<>());
        FocusEvent gained = new FocusEvent();
        focus.emit(gained, frame);
        assertEquals(true, focused.getValue());
        // The unfocus event names the focus it ends, here gained.
        focus.emit(new UnfocusEvent(gained), frame);
        assertEquals(false, focused.getValue());

        PressedStateNode node = new PressedStateNode();
        // Kind 8 pairs the node with an IntRef.
        CollectorByKind pressed = new CollectorByKind(8, node, new Ref.IntRef());
        pressed.emit(new BeginEvent(), frame);
        pressed.emit(new BeginEvent(), frame);
        // Two begins and one end leave one press open, so the node stays pressed.
        pressed.emit(new EndEvent(), frame);
        assertTrue(node.pressed);
        pressed.emit(new AbortEvent(), frame);
        assertEquals(false, node.pressed);
        assertEquals(2, node.drawInvalidations);
    }

    @Test
    public void stateLayerAndSizeAnimateToTheirTargets() throws InterruptedException {
        ContinuationImpl frame = root(new Object[1]);
        IndicationNode ripple = new IndicationNode();
        ripple.colorSource = new ColorSource(0xFF000000);
        EnterEvent enter = new EnterEvent();
        // runBlocking returns only after the coroutines launched in its scope end, so the alpha
        // animation has reached its target when checked.
        run((scope, c) -> new CollectorByKind(6, (CoroutineScope) scope, ripple).emit(enter, frame));
        assertSame(enter, ripple.stateLayer.current);
        assertEquals(0.08f, (Float) ripple.stateLayer.alpha.currentValue(), 0f);
        // The exit event names the enter it ends, and the alpha goes back to 0.
        run((scope, c) -> new CollectorByKind(6, (CoroutineScope) scope, ripple).emit(new ExitEvent(enter), frame));
        assertEquals(0f, (Float) ripple.stateLayer.alpha.currentValue(), 0f);

        Animatable size = new Animatable(PackedSize.of(10, 10));
        // Kind 7 with a scope animates the size to the emitted value; run waits for the animation
        // to finish.
        run((scope, c) -> new CollectorByKind(7, (CoroutineScope) scope, size).emit(PackedSize.of(10, 20), frame));
        assertEquals(20f, ((PackedSize) size.currentValue()).height(), 0f);
        // With a null scope the width is already set when emit returns, with no coroutine to run.
        new CollectorByKind(7, null, size).emit(PackedSize.of(30, 20), frame);
        assertEquals(30f, ((PackedSize) size.currentValue()).width(), 0f);
    }
}
