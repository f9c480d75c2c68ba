package Z3

import android.os.Handler
import java.util.ArrayDeque

/** A media session: its player (t) and application handler (l); j tells whether it is released. */
class s0_2(@JvmField val t: h1_2, @JvmField val l: Handler) {
    @JvmField var released = false

    /** The controllers told that they were disconnected, in order. */
    @JvmField val disconnected = ArrayList<i0_2>()

    fun j() = released
}
