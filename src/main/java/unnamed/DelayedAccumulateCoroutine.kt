/*
 * Runs a three-stage calculation on a DurationValue for its NestedScrollFling owner, possibly
 * suspending at each stage. The stages are the accumulator's accumulate, then the owner's consume,
 * then the accumulator's accumulateRemaining. The label records the stage last started, and the
 * initial and consumed fields carry values across suspensions, so a resume continues after that
 * stage. The result combines initial, what consume returned and what the last stage returned.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayedAccumulateCoroutine(
    @JvmField val owner: NestedScrollFling,
    continuation: Continuation<Any?>?
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * This field holds two different values. While the coroutine is suspended in consume (label 2)
     * it holds the amount passed to consume; while it is suspended in accumulateRemaining (label
     * 3) it holds what consume returned.
     */
    @JvmField var consumed: Long = 0L
    @JvmField var label: Int = 0
    /**
     * The raw Long of the DurationValue, set by invoke or create before the first run.
     */
    @JvmField var initial: Long = 0L

    /**
     * Unwraps the DurationValue argument and starts a new coroutine instead of running this
     * instance.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val value = (first as DurationValue).value
        val continuation = second as Continuation<Any?>
        val coroutine = DelayedAccumulateCoroutine(owner, continuation)
        coroutine.initial = value
        return coroutine.invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val coroutine = DelayedAccumulateCoroutine(owner, continuation)
        coroutine.initial = (value as DurationValue).value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val label = this.label
        val suspended = COROUTINE_SUSPENDED
        val initial: Long
        var remaining = 0L
        var consumed = 0L
        // Step at which the calculation continues: 1 = first accumulation done,
        // 2 = consumption done, 3 = final accumulation done
        var step: Int
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label == 3) {
                        // At label 3 only initial and what consume returned are still needed; the
                        // final stage's result arrives as outcome.
                        consumed = this.consumed
                        initial = this.initial
                        ResultChecks.throwOnFailure(outcome)
                        step = 3
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // At label 2 the consumed field still holds the amount that was handed to
                    // consume, so it is read back as remaining.
                    remaining = this.consumed
                    initial = this.initial
                    ResultChecks.throwOnFailure(outcome)
                    step = 2
                }
            } else {
                initial = this.initial
                ResultChecks.throwOnFailure(outcome)
                step = 1
            }
        } else {
            ResultChecks.throwOnFailure(outcome)
            initial = this.initial
            this.initial = initial
            this.label = 1
            outcome = owner.accumulator.accumulate(initial, this)
            if (outcome === suspended) {
                return suspended
            }
            step = 1
        }
        // If accumulate returns a, then remaining = add(initial, a) is passed to consume and saved
        // in case consume suspends.
        if (step == 1) {
            remaining = DurationValue.add(initial, (outcome as DurationValue).value)
            this.initial = initial
            this.consumed = remaining
            this.label = 2
            outcome = owner.consume(remaining, this)
            if (outcome === suspended) {
                return suspended
            }
            step = 2
        }
        // If consume returns c, then leftover = add(remaining, c) and c are passed to
        // accumulateRemaining.
        if (step == 2) {
            consumed = (outcome as DurationValue).value
            val leftover = DurationValue.add(remaining, consumed)
            this.initial = initial
            this.consumed = consumed
            this.label = 3
            outcome = owner.accumulator.accumulateRemaining(leftover, consumed, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // If accumulateRemaining returns r, the result is add(initial, add(c, r)); a and leftover
        // affect it only through what consume and accumulateRemaining return.
        val total = DurationValue.add(initial, DurationValue.add(consumed, (outcome as DurationValue).value))
        return DurationValue(total)
    }
}
