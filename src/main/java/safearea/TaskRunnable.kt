package safearea

import android.os.Bundle
import app.media.ConnectionHandle
import app.media.SessionServiceBinder

/** Runs one task picked by kind, on the target and two arguments. */
class TaskRunnable(@JvmField val target: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    /** Connects a controller by name through the service binder. */
    constructor(binder: SessionServiceBinder, handle: ConnectionHandle, name: String, extras: Bundle) : this(binder, handle, name to extras, 0)

    override fun run() {
        when (kind) {
            else -> {
                val (name, extras) = second as Pair<String, Bundle>
                (target as SessionServiceBinder).connect(first as ConnectionHandle, name, extras)
            }
        }
    }
}
