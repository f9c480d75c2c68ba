package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs coroutine blocks for the app's callbacks. */
object CoroutineRunner {
    /** Runs [block] in [context] and waits for its result. */
    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /** Launches [block] in [scope]; bit 1 of [defaults] drops [context], bit 2 drops [start]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: (CoroutineScope, Continuation<Unit>) -> Any?, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0) kotlin.coroutines.EmptyCoroutineContext else context!!,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit,
        )
}
