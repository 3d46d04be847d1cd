package unnamed

import kotlin.coroutines.CoroutineContext

/** Stands in for the coroutine context a gesture loop runs in (kotlin.coroutines.CoroutineContext). */
class oo(context: CoroutineContext) : CoroutineContext by context
