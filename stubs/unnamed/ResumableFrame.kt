package unnamed

import kotlin.coroutines.Continuation

/** A continuation frame that hands the outcome of the frames it completes on to a plain continuation. */
class ResumableFrame(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return result
    }
}
