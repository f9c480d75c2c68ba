package Z3

import android.os.Handler
import java.util.ArrayDeque

/** A media session: its player (t) and application handler (l); j tells whether it is released. */
class MediaSessionImpl(@JvmField val t: SessionPlayer, @JvmField val l: Handler) {
    @JvmField var released = false

    /** The controllers told that they were disconnected, in order. */
    @JvmField val disconnected = ArrayList<ControllerInfo>()

    fun j() = released
}
