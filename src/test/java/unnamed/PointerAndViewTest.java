/*
 * Gesture coroutines are started once by invoke and suspend until scope.feed hands them the next
 * event, so assertions right after a feed see the handler's state. Classification, tile scanning,
 * drag dispatch and view tasks are each checked on state built by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;

/** Pointer events, gesture loops, drag and drop, and the Compose view's tasks, on input made by hand. */
@RunWith(RobolectricTestRunner.class)
public class PointerAndViewTest {
    /**
     * Makes a pointer at (x, 5) and time 0 with its current and previous pressed flags; true after
     * false is a down, and false after true is an up.
     */
    private static PointerChange change(long id, float x, boolean pressed, boolean previous) {
        return new PointerChange(id, 0L, x, 5f, pressed, previous);
    }

    private static PointerEventClassifier event(PointerChange... changes) {
        return new PointerEventClassifier(Arrays.asList(changes), null);
    }

    /**
     * The classifier reaches the motion event through two nested holders, so the helper wraps it
     * twice.
     */
    private static ValueHolder source(MotionEvent motion) {
        ValueHolder inner = new ValueHolder(), outer = new ValueHolder();
        inner.value = motion;
        outer.value = inner;
        return outer;
    }

    @Test
    public void classifierTypesFromTheMotionEventElseFromChanges() {
        // From changes alone, a just-pressed change gives type 1, one held plus one released gives
        // 2, and no changes at all gives 3.
        assertEquals(2, event(change(1, 0, true, true), change(2, 0, false, true)).actionType);
        assertEquals(1, event(change(1, 0, true, false), change(2, 0, false, true)).actionType);
        assertEquals(3, event().actionType);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 1);
        // When a motion event is present its action decides the type: DOWN gives 1 and its meta
        // state of 1 is copied, HOVER_ENTER gives 4, and CANCEL gives 0.
        PointerEventClassifier pressed = new PointerEventClassifier(List.of(), source(down));
        assertEquals(1, pressed.actionType);
        assertEquals(1, pressed.metaState);
        assertEquals(4, new PointerEventClassifier(List.of(), source(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 1, 2, 0))).actionType);
        assertEquals(0, new PointerEventClassifier(List.of(), source(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 2, 0))).actionType);
    }

    @Test
    public void tapPressesAndReleasesOnceEachGesture() {
        AwaitPointerEventScope scope = new AwaitPointerEventScope();
        PressHandler press = new PressHandler();
        // The loop must suspend at once, waiting for its first event, before anything is fed to
        // it.
        CoroutineTask loop = new CoroutineTask(EmptyCoroutineContext.INSTANCE, new CoroutineTask(press, null, 1), null, 0);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), loop.invoke(scope, null));
        // A down at x 5 and a held move to 6 set pressed, and the release at 6 counts one release.
        // A new pointer going down then starts the next gesture, giving a second press.
        scope.feed(event(change(1, 5, true, false)));
        scope.feed(event(change(1, 6, true, true)));
        assertTrue(press.pressed);
        scope.feed(event(change(1, 6, false, true)));
        assertEquals(1, press.releases);
        scope.feed(event(change(2, 5, true, false)));
        assertEquals(2, press.presses);
    }

    private static Continuation caller(CoroutineContext context, Object[] outcome) {
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                outcome[0] = result;
            }
        };
    }

    @Test
    public void longPressWaitsWhileHeldAndEndsOnReleaseOrCancel() {
        AwaitPointerEventScope scope = new AwaitPointerEventScope();
        // Packs width 100 into the high 32 bits and height 50 into the low 32 bits.
        scope.node.size = (100L << 32) | 50L;
        CompletableJob timeout = JobKt.Job(null);
        Object[] outcome = {null};
        Ref.ObjectRef<Object> held = new Ref.ObjectRef<>();
        // The caller's context is the timeout job; a held move inside the node leaves the result
        // empty.
        new CoroutineTask(PointerEventPass.Main, held, null, 3).invoke(scope, caller(timeout, outcome));
        scope.feed(event(change(1, 10, true, true)));
        assertNull(held.element);
        // Cancelling that job ends the wait with a CancellationException delivered to the caller,
        // and nothing is stored in held.
        timeout.cancel((CancellationException) null);
        assertThrows(CancellationException.class, () -> ResultKt.throwOnFailure(outcome[0]));
        assertNull(held.element);

        Ref.ObjectRef<Object> released = new Ref.ObjectRef<>(), moved = new Ref.ObjectRef<>();
        new CoroutineTask(PointerEventPass.Main, released, null, 3).invoke(scope, caller(EmptyCoroutineContext.INSTANCE, outcome));
        PointerChange up = change(1, 10, false, true);
        // A release inside the node stores a LongPressReleased holding that same change.
        scope.feed(event(up));
        assertSame(up, ((LongPressReleased) released.element).change);
        new CoroutineTask(PointerEventPass.Main, moved, null, 3).invoke(scope, caller(EmptyCoroutineContext.INSTANCE, outcome));
        // A move to x 200, past the node's width of 100, yields LongPressCanceled.
        scope.feed(event(change(1, 200, true, true)));
        assertSame(LongPressCanceled.INSTANCE, moved.element);
    }

    @Test
    public void tilesWithInkAreYielded() {
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(50, 10, Color.BLACK);
        List<Tile> tiles = new ArrayList<>();
        // The iterator pulls tiles lazily from the coroutine sequence. Only the tile covering
        // pixel x 50 is yielded; it starts at x 36 and is 36 wide.
        for (Iterator<?> it = SequenceIterators.iterator(new CoroutineTask(bitmap, null, 4)); it.hasNext(); ) {
            tiles.add((Tile) it.next());
        }
        assertEquals(1, tiles.size());
        assertEquals(36, tiles.get(0).x);
        assertEquals(36, tiles.get(0).width);
    }

    private static DragEvent drag(int action, float x, float y) {
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).build();
    }

    @Test
    public void dragStartedDroppedAndEnded() {
        DragEventListener listener = new DragEventListener();
        DragAndDropNode target = new DragAndDropNode(), other = new DragAndDropNode();
        target.accepts = true;
        // The target spans 50 by 50 from left 10, so a drag at (20, 20) falls inside it, as the
        // later asserts expect.
        target.size = (50L << 32) | 50L;
        target.left = 10;
        listener.root.children.addAll(List.of(target, other));

        // DRAG_STARTED returns true when some node accepts; the accepting node is told the drag
        // started, and the other node is not made a target.
        assertTrue(listener.onDrag(null, drag(DragEvent.ACTION_DRAG_STARTED, 0, 0)));
        assertTrue(target.started);
        assertFalse(other.target);
        listener.onDrag(null, drag(DragEvent.ACTION_DRAG_ENTERED, 0, 0));
        listener.onDrag(null, drag(DragEvent.ACTION_DRAG_LOCATION, 20, 20));
        assertTrue(target.inside);
        // The drop at (20, 20) reaches the target containing it and is reported as handled.
        assertTrue(listener.onDrag(null, drag(DragEvent.ACTION_DROP, 20, 20)));
        assertTrue(target.dropped);
        // DRAG_ENDED notifies the target, clears its target flag and empties the listener's
        // targets. A later start with no accepting node returns false.
        listener.onDrag(null, drag(DragEvent.ACTION_DRAG_ENDED, 0, 0));
        assertTrue(target.ended);
        assertFalse(target.target);
        assertTrue(listener.targets.isEmpty());
        target.accepts = false;
        assertFalse(listener.onDrag(null, drag(DragEvent.ACTION_DRAG_STARTED, 0, 0)));
    }

    @Test
    public void composeViewTasksDrainHoverAndInvalidate() {
        AndroidComposeView view = new AndroidComposeView(RuntimeEnvironment.getApplication());
        List<String> ran = new ArrayList<>();
        // Tasks return List.add's Boolean. The expected order shows tasks run from the end of the
        // list, and a task queued while draining runs before the older first task.
        view.pendingTasks.add(() -> ran.add("first"));
        view.pendingTasks.add(() -> {
            view.pendingTasks.add(() -> ran.add("queued while draining"));
            return ran.add("last");
        });
        new ComposeViewTask(view, 0).run();
        assertEquals(List.of("last", "queued while draining", "first"), ran);

        MotionEvent exit = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 1, 2, 0);
        // A pending HOVER_EXIT with the exit flag set is dispatched: the flag clears and the event
        // is kept as lastHoverExit. A pending event with another action throws
        // IllegalStateException.
        view.pendingHoverEvent = exit;
        view.hoverExitPending = true;
        new ComposeViewTask(view, 1).run();
        assertFalse(view.hoverExitPending);
        assertSame(exit, view.lastHoverExit);
        view.pendingHoverEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        assertThrows(IllegalStateException.class, () -> new ComposeViewTask(view, 1).run());

        // Clearing Robolectric's invalidated flag first shows that task 2 itself invalidates the
        // view.
        shadowOf(view).clearWasInvalidated();
        new ComposeViewTask(view, 2).run();
        assertTrue(shadowOf(view).wasInvalidated());

        ViewHelper.setAutofillImportant(view);
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, view.getImportantForAutofill());
    }
}
