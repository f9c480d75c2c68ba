/*
 * Wraps a value with a releaser that gets it back on the first close; later closes see the closed
 * flag and return, and closeSafely skips a null reference.
 */
package references

import java.io.Closeable

/** Gives back a reference's value when the reference closes. */
interface ReferenceReleaser {
    fun releaseReference(value: Any?)
}

/** A reference to a shared value; closing it once hands the value to its releaser. */
class CloseableRef(@JvmField val value: Any?, private val releaser: ReferenceReleaser) : Closeable {
    @JvmField var closed = false

    override fun close() {
        if (closed) return
        closed = true
        releaser.releaseReference(value)
    }

    companion object {
        @JvmStatic
        fun closeSafely(ref: CloseableRef?) {
            ref?.close()
        }
    }
}
