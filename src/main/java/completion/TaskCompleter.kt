/*
 * Lets outside code finish a task with a value, an error or a cancellation.
 */
package completion

import tasks.TaskResult

/** Completes its task from outside; payload is what the job that completes it is handed. */
class TaskCompleter(@JvmField val payload: Any? = null) {
    /**
     * There is one task per completer, created along with it.
     */
    val task = TaskResult()

    fun setResult(value: Any?) = task.trySet(value, null, false)

    fun setError(e: Exception) = task.trySet(null, e, false)

    fun setCancelled() = task.trySet(null, null, true)
}
