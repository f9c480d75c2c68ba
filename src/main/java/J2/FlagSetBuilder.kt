package J2

import android.util.SparseBooleanArray
import l8.FlagSet

/** Builds a flag set (kind 0): b holds the flags, c tells that it is built. */
class FlagSetBuilder(@JvmField val kind: Int) {
    @JvmField val b = SparseBooleanArray()
    @JvmField var c = false

    fun a(flag: Int) = apply {
        ee.Preconditions.A(!c)
        b.put(flag, true)
    }

    /** Adds every flag of a set. */
    fun b(flags: FlagSet) = apply {
        for (i in 0 until flags.flags.size()) a(flags.get(i))
    }

    fun c(): FlagSet {
        ee.Preconditions.A(!c)
        c = true
        return FlagSet(b)
    }
}

/** The player commands a controller may send. */
open class PlayerCommands(@JvmField val a: FlagSet) {
    companion object {
        @JvmField val b = PlayerCommands(FlagSet(SparseBooleanArray()))
    }

    /** Whether the command is in the set. */
    fun a(command: Int) = a.flags.get(command)
}

/** A media format. */
class Format {
    /** Its sample MIME type. */
    @JvmField var n: String? = null
}
