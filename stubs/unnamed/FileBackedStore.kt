package unnamed

import com.calnobex.print.Settings
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Stands in for DataStore's store over one file. The file is read once, when data is first
 * collected or updated, and its init tasks (the migrations) run on what
 * it held. updateData runs one transform at a time in the store's scope, writes a changed value
 * to the file, then publishes it to the collectors of data.
 */
class FileBackedStore(
    private val storage: FileStorage,
    private var initTasks: List<*>?,
    private val handler: SettingsSerializer,
    private val scope: CoroutineScope,
) {
    private val lock = Mutex()
    private val current = MutableStateFlow<Settings?>(null)

    /** The stored settings, then each value that updateData stores. */
    val data: Flow<Settings> = flow {
        if (current.value == null) lock.withLock { load() }
        emitAll(current.filterNotNull())
    }

    /** Stores what transform makes of the stored settings, and returns it. */
    suspend fun updateData(transform: suspend (Settings) -> Settings): Settings = scope.async {
        lock.withLock {
            val old = load()
            @Suppress("UNCHECKED_CAST")
            val new = call { (transform as (Any?, Any?) -> Any?).invoke(old, it) } as Settings
            if (new != old) {
                storage.write(new)
                current.value = new
            }
            new
        }
    }.await()

    private suspend fun load(): Settings {
        current.value?.let { return it }
        val read = try {
            storage.read()
        } catch (e: IOException) {
            handler.handleCorruption(e)
        }
        var value = read
        initTasks?.forEach { task -> value = call { ((task as SuspendBlock).create(it, value) as SuspendBlock).invokeSuspend(Unit) } as Settings }
        if (value != read) storage.write(value)
        initTasks = null
        current.value = value
        return value
    }

    /** Runs start, handing it a frame of the tree's own continuation type that resumes this call. */
    private suspend fun call(start: (Continuation<Any?>) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { caller ->
        start(object : ContinuationImpl(caller) {
            override fun invokeSuspend(result: Any?): Any? = result.also { ResultChecks.throwOnFailure(it) }
        })
    }
}
