/*
 * Exposes one process-wide flag that any thread can test and set atomically, for example with
 * compareAndSet.
 */
package platform

import java.util.concurrent.atomic.AtomicBoolean

object SnapshotSync {
    /** Set while a notice of global snapshot changes waits in the apply loop's channel. */
    @JvmField
    val pending = AtomicBoolean(false)
}
