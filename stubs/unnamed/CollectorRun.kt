package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/** Stands in for the owner of two jobs that CollectorRunCoroutine awaits: kind 0 the primary, the others the secondary. */
class CollectorRun(primary: Job, secondary: Job) {
    class Tasks(@JvmField val primary: Job, @JvmField val secondary: Job)

    @JvmField val tasks = Tasks(primary, secondary)
}

/** Awaits the job's end (kotlinx.coroutines' join). */
fun Job.awaitEnd(frame: Continuation<Any?>): Any? = (suspend { join() }).startCoroutineUninterceptedOrReturn(frame)
