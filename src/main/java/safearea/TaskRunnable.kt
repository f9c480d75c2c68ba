/*
 * A Runnable that dispatches on kind: 3 runs a task and then settles a CompletableFuture, 15 runs
 * a session request on the player unless the session is released, and any other kind connects a
 * controller through the binder. The secondary constructor packs name and extras into a Pair under
 * kind 0 for that last branch.
 */
package safearea

import android.os.Bundle
import app.media.ConnectionHandle
import app.media.ResolvedItem
import app.media.SessionImpl
import app.media.SessionRequest
import java.util.concurrent.CompletableFuture
import app.media.SessionServiceBinder

/** Runs one task picked by kind, on the target and two arguments. */
class TaskRunnable(@JvmField val target: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    /** Connects a controller by name through the service binder. */
    constructor(binder: SessionServiceBinder, handle: ConnectionHandle, name: String, extras: Bundle) : this(binder, handle, name to extras, 0)

    override fun run() {
        when (kind) {
            3 -> {
                // Runs the task, then completes the future with the value, or with the task's failure.
                val future = target as CompletableFuture<Any?>
                try {
                    (first as Runnable).run()
                    // Reached only if the task returned, so the future gets either a value or a
                    // failure, never both.
                    future.complete(second)
                } catch (e: Throwable) {
                    future.completeExceptionally(e)
                }
            }
            15 -> {
                // Runs the player command on the resolved items unless the session is released.
                val session = target as SessionImpl
                if (!session.isReleased()) (first as SessionRequest).run(session.player, second as ResolvedItem)
            }
            else -> {
                // second must be a Pair of name and Bundle here, or the cast throws.
                val (name, extras) = second as Pair<String, Bundle>
                (target as SessionServiceBinder).connect(first as ConnectionHandle, name, extras)
            }
        }
    }
}
