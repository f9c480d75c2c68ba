/*
 * Swaps the session's current controller in for the task's duration and restores the previous one
 * afterwards.
 */
package tasks

import app.media.ControllerHandle
import app.media.SessionCore

/** Runs [task] with [controller] as the session's current controller. */
class RunnableTask(private val session: SessionCore, private val controller: ControllerHandle, private val task: Runnable) : Runnable {
    override fun run() {
        val previous = session.currentController
        session.currentController = controller
        try {
            task.run()
        } finally {
            session.currentController = previous
        }
    }
}
