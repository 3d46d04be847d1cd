package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Stands in for kotlinx.coroutines' launch in its launch$default form; kotlinx.coroutines does the work. */
object CoroutineLauncher {
    /**
     * Launches the block with the launched coroutine's scope and a continuation frame. The mask is Kotlin's mask of
     * defaulted arguments: with bit 2 clear the start was given, as the undispatched start.
     */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: (Any?, Any?) -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, if ((mask and 2) != 0) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED) {
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, ResumableFrame(it)) }
        }
}

/** A continuation frame that hands the outcome of the frames it completes on to a plain continuation. */
class ResumableFrame(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return result
    }
}
