/*
 * Provides a two-argument suspend block, the kind passed to launch, that waits for one task of its
 * CollectorRun owner to end. Kind 0 awaits tasks.primary, any other kind awaits tasks.secondary,
 * and the block then completes with Unit. invoke starts a fresh instance built by create, and
 * label records whether awaitEnd has already been started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class CollectorRunCoroutine(
    @JvmField val owner: CollectorRun,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * The label is 0 before the first run and 1 once awaitEnd has been called; any other value
     * makes invokeSuspend throw.
     */
    @JvmField var label: Int = 0

    /**
     * Each call runs a new instance from create, so the label of this object is never advanced by
     * invoke.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as CoroutineScope
        val continuation = second as Continuation<Any?>
        when (kind) {
            0 -> return (create(continuation, scope) as CollectorRunCoroutine).invokeSuspend(Unit)
            else -> return (create(continuation, scope) as CollectorRunCoroutine).invokeSuspend(Unit)
        }
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (kind) {
            // create keeps the owner, maps kind 0 to 0 and every other kind to 1, so the two
            // branches of invokeSuspend match the two tasks.
            0 -> return CollectorRunCoroutine(owner, continuation, 0)
            else -> return CollectorRunCoroutine(owner, continuation, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The label is set before awaitEnd, so the resume after a suspension lands in
                    // the label 1 branch and does not await again.
                    this.label = 1
                    val awaited = owner.tasks.primary.awaitEnd(this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = 1
                    // Follows the same steps as kind 0, but against the secondary task.
                    val awaited = owner.tasks.secondary.awaitEnd(this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
