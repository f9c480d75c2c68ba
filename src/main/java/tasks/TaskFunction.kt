/*
 * A callback run with the completed task, returning any value.
 */
package tasks

/** What runs once a task completes. */
interface TaskFunction {
    fun apply(task: TaskResult): Any?
}
