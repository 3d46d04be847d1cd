package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stands in for the coroutine scope a launched block runs in; kotlinx.coroutines' scope does the work. */
class LaunchScope(scope: CoroutineScope) : CoroutineScope by scope
