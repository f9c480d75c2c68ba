/*
 * Glue that runs one queued controller command and then keeps that controller's command queue
 * moving.
 */
package S

import java.util.concurrent.atomic.AtomicBoolean

/** Runs a queued command (kind 1), then lets the queue go on: at once when the flush that posted it has ended, else by
 * asking that flush to run another pass. */
class QueuedCommandRunner(
    private val m: app.dispatch.MultiHolder,
    private val task: Z3.QueuedCommand,
    private val executing: AtomicBoolean,
    private val record: Z3.ConnectedControllerRecord<*>,
    private val continueRunning: AtomicBoolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        task.run()
        // Checking executing and acting on the result under the owner's lock keeps both steps
        // together for any code that holds the same lock. A null owner throws here, after the task
        // has already run.
        synchronized(m.owner!!) {
            // While the flush is still running, setting continueRunning asks it for another pass
            // instead of starting a second flush. Otherwise the flush is restarted for record.
            if (executing.get()) continueRunning.set(true) else m.flushCommandQueue(record)
        }
    }
}
