/*
 * Holds the lock, flags, thread slot and exception collector that context creation and destroy
 * share; the two flags are volatile so other threads see writes without holding destroyLock.
 */
package reactcontext

/** Creates the legacy React context on its own thread, once a destroy under way has finished. */
class ReactContextCreator {
    @JvmField val destroyLock = Any()
    @JvmField @Volatile var destroying = false
    @JvmField @Volatile var startedCreatingContext = false
    @JvmField var creationThread: Thread? = null
    @JvmField val exceptionHandler = ExceptionHandler()

    /** Keeps the exceptions that context creation ends with. */
    class ExceptionHandler {
        val handled = ArrayList<Exception>()

        fun handleException(e: Exception) {
            handled += e
        }
    }
}
