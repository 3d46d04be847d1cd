package unnamed

import kotlin.coroutines.Continuation

/**
 * Stands in for the compiled frames of CollectorByKind.emit (one subclass per kind): resuming
 * one sets the sign bit of its label and runs emit again with it.
 */
open class CollectorFrame(@JvmField var owner: CollectorByKind, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
