/*
 * Holds a buffer, a native address and a size, which b, c and p return unchanged.
 */
package w6

import java.nio.ByteBuffer

/** Pooled bytes: on the heap (b) or in native memory at c, p bytes long. */
class PooledByteBuffer(private val buffer: ByteBuffer?, private val address: Long, private val size: Int) {
    fun b() = buffer

    fun c() = address

    fun p() = size
}
