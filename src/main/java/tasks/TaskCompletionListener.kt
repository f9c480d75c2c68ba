/*
 * Forwards a finished TaskResult to a completer as a cancellation, an error or a result, and
 * returns null.
 */
package tasks

import completion.TaskCompleter

/** Passes a task's outcome on to a completer. */
class TaskCompletionListener(@JvmField val completer: TaskCompleter, @JvmField val kind: Int) : TaskFunction {
    override fun apply(task: TaskResult): Any? {
        when {
            // Cancellation is checked first, so it wins over a fault.
            task.isCancelled -> completer.setCancelled()
            task.isFaulted -> completer.setError(task.error!!)
            else -> completer.setResult(task.result)
        }
        return null
    }
}
