/*
 * dispatch runs the task at once on the calling thread. RunnableHolder only stores a runnable,
 * which is null when none is set.
 */
package d

/** A task posted to run later. */
class DispatchTarget(private val task: Runnable) {
    companion object {
        @JvmStatic
        fun dispatch(target: DispatchTarget) = target.task.run()
    }
}

/** Holds a runnable that waits to run. */
class RunnableHolder {
    @JvmField var pendingRunnable: Runnable? = null
}
