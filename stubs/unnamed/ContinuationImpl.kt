package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Stands in for Kotlin's compiled continuation frame (kotlin.coroutines.jvm.internal's
 * ContinuationImpl): a real kotlin.coroutines continuation whose resume runs invokeSuspend again
 * and, once that no longer suspends, resumes its completion with the outcome. Every frame and
 * continuation type of the tree is this one class. invokeSuspend gets the raw result, a failure
 * as ResultChecks.throwOnFailure expects it.
 */
abstract class ContinuationImpl(private val completion: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    protected abstract fun invokeSuspend(result: Any?): Any?

    final override fun resumeWith(result: Result<Any?>) {
        var frame = this
        var param = raw(result)
        while (true) {
            val outcome: Result<Any?> = try {
                val value = frame.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            val next = frame.completion
            if (next !is ContinuationImpl) {
                next?.resumeWith(outcome)
                return
            }
            frame = next
            param = raw(outcome)
        }
    }

    private fun raw(result: Result<Any?>): Any? =
        result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull()
}
