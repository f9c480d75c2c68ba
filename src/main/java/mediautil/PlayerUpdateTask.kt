/*
 * A Runnable that, when run, passes its stored state to holder.update; kind is never read.
 */
package mediautil

/** Hands a new state to its holder's update. */
class PlayerUpdateTask(@JvmField val holder: PlayerHolder, @JvmField val state: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        holder.update(state)
    }
}
