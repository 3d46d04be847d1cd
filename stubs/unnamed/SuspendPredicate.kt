package unnamed

import kotlin.coroutines.Continuation

/** Stands in for a suspending predicate: test answers a Boolean, or suspends and resumes the frame with it. */
fun interface SuspendPredicate {
    fun test(value: Any?, frame: Continuation<Any?>): Any?
}
