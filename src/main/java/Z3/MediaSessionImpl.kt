/*
 * A session's released flag plus a log of the controllers told they were disconnected;
 * ReleaseGuardedRunnable checks isReleased before running its body.
 */
package Z3

import android.os.Handler
import java.util.ArrayDeque

/** A media session: its player and application handler; isReleased tells whether it is released. */
class MediaSessionImpl(@JvmField val player: SessionPlayer, @JvmField val applicationHandler: Handler) {
    /**
     * Starts false; isReleased returns it unchanged.
     */
    @JvmField var released = false

    /** The controllers told that they were disconnected, in order. */
    @JvmField val disconnected = ArrayList<ControllerInfo>()

    fun isReleased() = released
}
