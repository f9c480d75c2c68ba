/*
 * Collects integer flags into a SparseBooleanArray and turns them into a FlagSet once;
 * PlayerCommands wraps a built set and answers membership.
 */
package J2

import android.util.SparseBooleanArray
import l8.FlagSet

/** Builds a flag set (kind 0): flags holds the flags, buildCalled tells that it is built. */
class FlagSetBuilder(@JvmField val kind: Int) {
    @JvmField val flags = SparseBooleanArray()
    @JvmField var buildCalled = false

    fun add(flag: Int) = apply {
        ee.Preconditions.A(!buildCalled)
        // Adding a flag twice leaves one entry.
        flags.put(flag, true)
    }

    /** Adds every flag of a set. */
    fun addAll(flags: FlagSet) = apply {
        // Walks the other set by position and adds each flag that it yields.
        for (i in 0 until flags.flags.size()) add(flags.get(i))
    }

    fun build(): FlagSet {
        ee.Preconditions.A(!buildCalled)
        buildCalled = true
        return FlagSet(flags)
    }
}

/** The player commands a controller may send. */
open class PlayerCommands(@JvmField val flags: FlagSet) {
    companion object {
        /**
         * Built from an empty SparseBooleanArray and shared by every user.
         */
        @JvmField val EMPTY = PlayerCommands(FlagSet(SparseBooleanArray()))
    }

    /** Whether the command is in the set. */
    fun contains(command: Int) = flags.flags.get(command)
}

/** A media format. */
class Format {
    /** Its sample MIME type. */
    @JvmField var n: String? = null
}
