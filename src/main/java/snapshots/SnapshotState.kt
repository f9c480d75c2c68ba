/*
 * Records every object written in the global snapshot in a locked set, and advance empties that
 * set before sending apply notifications.
 */
package snapshots

import androidx.compose.runtime.snapshots.Snapshot

/** The global snapshot's changes not yet sent to apply observers, tracked through a global write observer. */
object SnapshotState {
    @JvmField
    val lock = Any()

    val global = Global()

    class Global {
        @JvmField
        val modified: MutableSet<Any>? = HashSet()
    }

    /**
     * Runs on first access to the object, so writes made before then are not recorded.
     */
    init {
        Snapshot.registerGlobalWriteObserver { synchronized(lock) { global.modified!!.add(it) } }
    }

    /** Sends the global snapshot's changes to the apply observers. */
    fun advance() {
        synchronized(lock) { global.modified!!.clear() }
        Snapshot.sendApplyNotifications()
    }
}
