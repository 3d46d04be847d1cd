/*
 * Runs one of five suspendable bodies chosen by taskType, each written as a state machine whose
 * label field records where it last suspended. invoke builds a fresh copy through create, hands it
 * the scope value and starts it with invokeSuspend; each resumption re-enters invokeSuspend with
 * the awaited result. Types 0, 1 and 3 handle pointer input: type 0 repeats a block while its
 * context is active, type 1 pairs press and release callbacks, and type 3 writes a long-press
 * outcome into a shared reference. Types 2 and 4 feed a sequence, with function values up to the
 * first null and non-blank bitmap tiles. The fields scope and taskArg carry state across
 * suspensions, and what they hold depends on taskType.
 */
package unnamed

import android.graphics.Bitmap

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.isActive

// Several coroutine bodies share this class; taskType selects the one that runs.
class CoroutineTask : SuspendLambdaFrame, Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not started. Each suspension point stores its own number here so
     * invokeSuspend resumes at that point, and any number a body does not know throws
     * IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Holds the scope passed to create for types 0, 1, 3 and 4. Type 2 keeps its scope in taskArg
     * and uses this field to save the last yielded value.
     */
    @JvmField var scope: Any? = null
    @JvmField val taskType: Int
    /**
     * Starts as the coroutine context for type 0 or the pointer pass for type 3. It is then reused
     * as saved state: the down change in type 1, the yield scope in type 2 and the tile iterator
     * in type 4.
     */
    @JvmField var taskArg: Any? = null
    /**
     * The type's input: the block for type 0, a PressHandler for type 1, the value function for
     * type 2, the result reference for type 3 and the bitmap for type 4.
     */
    @JvmField val taskTarget: Any?

    constructor(taskArg: Any?, taskTarget: Any?, completion: Continuation<Any?>?, taskType: Int) : super(completion) {
        this.taskType = taskType
        this.taskArg = taskArg
        this.taskTarget = taskTarget
    }

    /**
     * Used by types 1, 2 and 4, which leave taskArg null until create or invokeSuspend sets it.
     */
    constructor(taskTarget: Any?, completion: Continuation<Any?>?, taskType: Int) : super(completion) {
        this.taskType = taskType
        this.taskTarget = taskTarget
    }

    /**
     * Types 0, 1 and 3 run against an AwaitPointerEventScope. Type 2 and any other value run against a YieldScope
     * sequence scope.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (taskType) {
            0 -> {
                val pointerScope = value as AwaitPointerEventScope
                // Each branch casts the value to the scope type its body expects, so a mismatched
                // value fails with ClassCastException before any body runs.
                return (create(completion as Continuation<Any?>?, pointerScope) as CoroutineTask).invokeSuspend(Unit)
            }
            1 -> {
                val pointerScope = value as AwaitPointerEventScope
                return (create(completion as Continuation<Any?>?, pointerScope) as CoroutineTask).invokeSuspend(Unit)
            }
            2 -> {
                val sequenceScope = value as YieldScope
                return (create(completion as Continuation<Any?>?, sequenceScope) as CoroutineTask).invokeSuspend(Unit)
            }
            3 -> {
                val pointerScope = value as AwaitPointerEventScope
                return (create(completion as Continuation<Any?>?, pointerScope) as CoroutineTask).invokeSuspend(Unit)
            }
            else -> {
                val sequenceScope = value as YieldScope
                return (create(completion as Continuation<Any?>?, sequenceScope) as CoroutineTask).invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each branch builds a new task of the same kind from this instance's argument and target. The
     * else branch always passes 4, so a copy made from any unknown taskType becomes type 4 and
     * still runs the else body.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (taskType) {
            0 -> {
                val task = CoroutineTask(taskArg as CoroutineContext, taskTarget as Function2<Any?, Any?, Any?>, completion, 0)
                task.scope = value
                return task
            }
            1 -> {
                val task = CoroutineTask(taskTarget as PressHandler, completion, 1)
                task.scope = value
                return task
            }
            2 -> {
                val task = CoroutineTask(taskTarget as Function0<*>, completion, 2)
                // Type 2 stores its scope in taskArg because its body uses the scope field for the
                // yielded element.
                task.taskArg = value
                return task
            }
            3 -> {
                val task = CoroutineTask(taskArg as PointerEventPass, taskTarget as Ref.ObjectRef<Any?>, completion, 3)
                task.scope = value
                return task
            }
            else -> {
                val task = CoroutineTask(taskTarget as Bitmap, completion, 4)
                task.scope = value
                return task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Type 0 waits for all pointers to go up in this pass, and type 3 takes its second event
        // from it.
        val finalPass = PointerEventPass.Final
        var outcome: Any? = Unit
        // Returning this marker tells the caller that the body will be resumed later.
        val suspended = COROUTINE_SUSPENDED
        when (taskType) {
            0 -> {
                val scopeContext = taskArg as CoroutineContext
                val label = this.label
                val pointerScope: AwaitPointerEventScope
                var cancellation: CancellationException? = null
                var step: Int
                // Resume decoding for type 0. Label 1 follows the block: success goes to step 2, a
                // cancellation goes to step 0. Label 2 follows the wait for pointers up and goes
                // back to step 1 unless it was cancelled. Label 3 follows the recovery wait and
                // goes to step 1. Any other failure propagates.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            pointerScope = this.scope as AwaitPointerEventScope
                            ResultChecks.throwOnFailure(result)
                            step = 1
                        } else {
                            pointerScope = this.scope as AwaitPointerEventScope
                            step = try {
                                ResultChecks.throwOnFailure(result)
                                1
                            } catch (e: CancellationException) {
                                cancellation = e
                                0
                            }
                        }
                    } else {
                        pointerScope = this.scope as AwaitPointerEventScope
                        step = try {
                            ResultChecks.throwOnFailure(result)
                            2
                        } catch (e: CancellationException) {
                            cancellation = e
                            0
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    pointerScope = this.scope as AwaitPointerEventScope
                    step = 1
                }
                // Step 0 handles a caught cancellation, step 1 runs the block while the context is
                // active, and any other step waits until all pointers are up.
                loop@ while (true) {
                    when (step) {
                        0 -> {
                        }
                        1 -> {
                            // The loop ends normally, returning Unit, only once the context is no
                            // longer active.
                            if (scopeContext.isActive) {
                                try {
                                    val block = taskTarget as Function2<Any?, Any?, Any?>
                                    this.scope = pointerScope
                                    this.label = 1
                                    // If the block finishes without suspending, the body goes
                                    // straight to waiting for all pointers to go up.
                                    if (block.invoke(pointerScope, this) === suspended) {
                                        break@loop
                                    }
                                    step = 2
                                    continue@loop
                                } catch (e: CancellationException) {
                                    cancellation = e
                                    step = 0
                                    continue@loop
                                }
                            }
                            return outcome
                        }
                        else -> {
                            this.scope = pointerScope
                            try {
                                this.label = 2
                                // Waiting for every pointer to lift before the next run keeps the
                                // block from restarting while a pointer from the last run is still
                                // down.
                                if (GestureHelpers.awaitAllPointersUp(pointerScope, finalPass, this) === suspended) {
                                    break@loop
                                }
                                step = 1
                                continue@loop
                            } catch (e: CancellationException) {
                                cancellation = e
                            }
                        }
                    }
                    // A cancelled gesture is rethrown unless the scope is still active
                    if (!scopeContext.isActive) {
                        throw cancellation!!
                    }
                    // While still active, the body waits for all pointers up under label 3 and
                    // then runs the block again, so a cancelled block restarts instead of ending
                    // the loop.
                    this.scope = pointerScope
                    this.label = 3
                    if (GestureHelpers.awaitAllPointersUp(pointerScope, finalPass, this) === suspended) {
                        break
                    }
                    step = 1
                }
                outcome = suspended
                return outcome
            }
            1 -> {
                val press = taskTarget as PressHandler
                val label = this.label
                val down: PointerChange
                val pointerScope: AwaitPointerEventScope
                var event: Any? = null
                var step: Int
                // Label 2 resumes after a pointer event and restores the down change from taskArg.
                // Label 1 resumes with the first down, and label 0 starts by awaiting it.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    down = taskArg as PointerChange
                    pointerScope = this.scope as AwaitPointerEventScope
                    ResultChecks.throwOnFailure(result)
                    event = result
                    step = 1
                } else {
                    val downResult: Any?
                    if (label != 0) {
                        pointerScope = this.scope as AwaitPointerEventScope
                        ResultChecks.throwOnFailure(result)
                        downResult = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        pointerScope = this.scope as AwaitPointerEventScope
                        this.scope = pointerScope
                        this.label = 1
                        // press.onPress() runs only after this first down has arrived.
                        downResult = TapGestureDetector.awaitFirstDown(pointerScope, this, 2)
                        if (downResult === suspended) {
                            return suspended
                        }
                    }
                    down = downResult as PointerChange
                    // onPress fires once for the down, whether the down arrived at once or through
                    // a resume at label 1.
                    press.onPress()
                    step = 0
                }
                loop@ while (true) {
                    // Step 0 means another event must be awaited, and step 1 means the event in
                    // hand is checked.
                    if (step != 0) {
                        val changes = (event as PointerEventClassifier).events
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index] as PointerChange
                            // Waiting continues while any change with the same id as the down is
                            // still pressed. press.onRelease() runs once none is, and an event with
                            // no changes ends the wait at once.
                            if (change.id == down.id && change.pressed) {
                                step = 0
                                continue@loop
                            }
                        }
                        press.onRelease()
                        // Returning Unit ends the task after a single press and release pair.
                        return outcome
                    }
                    this.scope = pointerScope
                    // The down is saved in taskArg so its id can still be compared after the
                    // suspension at label 2.
                    this.taskArg = down
                    this.label = 2
                    event = ComposeDefaults.awaitPointerEvent(pointerScope, this)
                    if (event === suspended) {
                        break
                    }
                    step = 1
                }
                outcome = suspended
                return outcome
            }
            // Yields each non-null value from the function in turn. The first null ends the sequence,
            // so null is never yielded.
            2 -> {
                val label = this.label
                var element: Any? = null
                val sequenceScope: YieldScope
                var step: Int
                // Label 1 resumes after a yield with the element restored from scope. For a
                // function that returns "a" and then null, the first pass yields "a". On resume
                // the element is non-null, so step 0 calls the function again, gets null and
                // breaks with Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    element = this.scope
                    sequenceScope = taskArg as YieldScope
                    ResultChecks.throwOnFailure(result)
                    step = 1
                } else {
                    ResultChecks.throwOnFailure(result)
                    sequenceScope = taskArg as YieldScope
                    step = 0
                }
                while (true) {
                    if (step != 0) {
                        if (element == null) {
                            break
                        }
                        step = 0
                    } else {
                        val next = (taskTarget as Function0<*>).invoke()
                        if (next != null) {
                            // The scope and the yielded value are saved in fields so the resumed
                            // body can reload them.
                            this.taskArg = sequenceScope
                            this.scope = next
                            this.label = 1
                            sequenceScope.yield(this, next)
                            outcome = suspended
                            break
                        }
                        element = null
                        step = 1
                    }
                }
                return outcome
            }
            3 -> {
                // The caller reads the outcome from this shared reference. Each normal return
                // writes one of LongPressSuccess, LongPressCanceled or LongPressReleased into it
                // first.
                val resultRef = taskTarget as Ref.ObjectRef<Any?>
                val label = this.label
                val consumedResult = LongPressCanceled.INSTANCE
                val pointerScope: AwaitPointerEventScope
                var finalEvent: Any? = null
                var mainEvent: Any? = null
                var step: Int
                // Label 1 resumes with the event from the pass in taskArg and goes to step 1.
                // Label 2 resumes with the Final-pass event and goes to step 2.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        pointerScope = this.scope as AwaitPointerEventScope
                        ResultChecks.throwOnFailure(result)
                        finalEvent = result
                        step = 2
                    } else {
                        pointerScope = this.scope as AwaitPointerEventScope
                        ResultChecks.throwOnFailure(result)
                        mainEvent = result
                        step = 1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    pointerScope = this.scope as AwaitPointerEventScope
                    step = 0
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = taskArg as PointerEventPass
                            this.scope = pointerScope
                            this.label = 1
                            // The first event of each round is taken from the pass given in
                            // taskArg.
                            mainEvent = pointerScope.awaitPointerEvent(pass, this)
                            if (mainEvent === suspended) {
                                break@loop
                            }
                            step = 1
                            continue@loop
                        }
                        1 -> {
                            val event = mainEvent as PointerEventClassifier
                            val changes = event.events
                            val size = changes.size
                            for (index in 0 until size) {
                                // Only the first change that is not changed to up decides the
                                // outcome. If every change is, the first change is wrapped in
                                // LongPressReleased instead.
                                if (!GestureHelpers.changedToUp(changes[index] as PointerChange)) {
                                    // An event whose classification is 2 gives LongPressSuccess,
                                    // and consumption is not checked first.
                                    if (event.classification == 2) {
                                        resultRef.element = LongPressSuccess.INSTANCE
                                        return outcome
                                    }
                                    // For example, with two changes where the first is up and the
                                    // second still pressed, classification not 2, and nothing
                                    // consumed or out of bounds, the body goes on to await the
                                    // Final pass.
                                    val count = changes.size
                                    for (other in 0 until count) {
                                        val change = changes[other] as PointerChange
                                        // A consumed change, or one out of the node's bounds
                                        // widened by the extended touch padding, gives
                                        // LongPressCanceled.
                                        if (change.consumed || GestureHelpers.isOutOfBounds(change, pointerScope.node.size, pointerScope.extendedTouchPadding())) {
                                            resultRef.element = consumedResult
                                            return outcome
                                        }
                                    }
                                    this.scope = pointerScope
                                    this.label = 2
                                    // The same gesture is checked again in the Final pass to see
                                    // whether a later handler consumed it.
                                    finalEvent = pointerScope.awaitPointerEvent(finalPass, this)
                                    if (finalEvent === suspended) {
                                        break@loop
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            // An event with no changes also reaches this line, and changes[0] then
                            // throws IndexOutOfBoundsException.
                            resultRef.element = LongPressReleased(changes[0] as PointerChange)
                            return outcome
                        }
                        else -> {
                            // A change consumed in the final pass gives LongPressCanceled. Otherwise
                            // the task waits for the next event from the pass in taskArg.
                            val changes = (finalEvent as PointerEventClassifier).events
                            val size = changes.size
                            for (index in 0 until size) {
                                if ((changes[index] as PointerChange).consumed) {
                                    resultRef.element = consumedResult
                                    return outcome
                                }
                            }
                            step = 0
                            continue@loop
                        }
                    }
                }
                outcome = suspended
                return outcome
            }
            else -> {
                // Yields every tile for which PageBitmaps.isBlank is false. Blank tiles are skipped
                // without a yield.
                val bitmap = taskTarget as Bitmap
                // Type 4 keeps its yield scope in scope for the whole run.
                val sequenceScope = this.scope as YieldScope
                val label = this.label
                val tiles: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the tile iterator is read back from taskArg, so the walk goes on
                    // after the tile just yielded.
                    tiles = taskArg as Iterator<*>
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Walks the bitmap in 36x36 tiles
                    tiles = SequenceIterators.iterator(TileGenerator(bitmap, 36, 36, null))
                }
                // When the iterator runs out, the loop ends with outcome Unit, which ends the
                // sequence.
                while (tiles.hasNext()) {
                    val tile = tiles.next() as Tile
                    if (!PageBitmaps.isBlank(bitmap, tile)) {
                        this.scope = sequenceScope
                        // The iterator is saved before the yield because invokeSuspend returns in
                        // between.
                        this.taskArg = tiles
                        this.label = 1
                        sequenceScope.yield(this, tile)
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
        }
    }
}
