/*
 * Pairs a task's callback with its payload; isScheduled starts true and is a public flag that
 * other code can change.
 */
package lb

/** Told when a scheduled task fires. */
fun interface TaskCallback {
    fun handle(task: PlayerTask, payload: Any?)
}

/** A task scheduled on the player's clock. */
class PlayerTask(@JvmField val callback: TaskCallback, @JvmField val payload: Any?) {
    @JvmField var isScheduled = true
}
