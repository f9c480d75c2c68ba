/*
 * A functional interface taking task hooks and a continuation, returning any result.
 */
package running

import kotlin.coroutines.Continuation
import tasks.TaskHooks

/** Runs a task between its hooks. */
fun interface TaskRunner {
    fun run(hooks: TaskHooks, cont: Continuation<Any?>): Any?
}
