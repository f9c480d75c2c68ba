/*
 * Completes a task once under its lock, then runs the continuations it held outside the lock.
 */
package tasks

/** A task's outcome: a result, an error or a cancellation, set once; the continuations run when it is. */
class TaskResult {
    @JvmField val lock = Any()
    @JvmField var complete = false
    @JvmField val continuations = ArrayList<TaskFunction>()
    var result: Any? = null
        private set
    var error: Exception? = null
        private set
    var isCancelled = false
        private set
    val isFaulted get() = error != null

    /** Completes the task unless it is complete already, then runs its continuations. */
    fun trySet(value: Any?, fault: Exception?, cancelled: Boolean): Boolean {
        val pending = synchronized(lock) {
            // A second trySet returns false and changes nothing.
            if (complete) return false
            complete = true
            result = value
            error = fault
            isCancelled = cancelled
            // Copies and clears the list under the lock, so each continuation runs once and the
            // lock is not held while it runs.
            ArrayList(continuations).also { continuations.clear() }
        }
        pending.forEach { it.apply(this) }
        return true
    }
}
