/*
 * Cursor readers over a byte array: one reads unsigned big-endian bytes and advances a position,
 * and the other reads bits from the top of each byte.
 */
package M2

/** Bytes (a) read from position b up to limit c. */
class ParsableByteArray {
    @JvmField var a = ByteArray(0)
    @JvmField var b = 0
    @JvmField var c = 0

    /** Reads data up to limit, from its start. */
    fun L(limit: Int, data: ByteArray) {
        // Takes data itself as the backing array.
        a = data
        c = limit
        b = 0
    }

    /** Empties to limit, with room for it. */
    fun K(limit: Int) {
        // Keeps the array when it is big enough and reallocates only when it is too small.
        if (a.size < limit) a = ByteArray(limit)
        c = limit
        b = 0
    }

    fun N(pos: Int) {
        b = pos
    }

    fun a() = c - b

    /**
     * Peeks the unsigned byte at b without moving.
     */
    fun j() = a[b].toInt() and 0xFF

    fun A() = a[b++].toInt() and 0xFF

    /**
     * Big-endian, so the bytes 0x01 0x02 read as 258.
     */
    fun H() = (A() shl 8) or A()

    fun D() = (H() shl 8) or A()

    fun O(n: Int) {
        b += n
    }

    /**
     * Copies len bytes and moves past them.
     */
    fun k(dst: ByteArray, off: Int, len: Int) {
        System.arraycopy(a, b, dst, off, len)
        b += len
    }
}

/** Bits of a byte array, read from the top of each byte. */
class ParsableBitArray(private val kind: Int) {
    private var data = ByteArray(0)
    private var bit = 0

    /** Reads the buffer's bytes from its position. */
    fun p(buffer: ParsableByteArray) {
        data = buffer.a
        // Starts at the buffer's byte position, counted in bits, and reads the buffer's own array.
        bit = buffer.b * 8
    }

    fun h(count: Int): Int {
        var value = 0
        repeat(count) {
            // Bit 0 of a byte is its top bit, so byte 0x80 gives 1 first.
            value = (value shl 1) or ((data[bit / 8].toInt() shr (7 - bit % 8)) and 1)
            bit++
        }
        return value
    }

    /** Moves to the next whole byte. */
    fun c() {
        // Rounds up to a byte boundary; for example, bit 9 goes to 16 and 16 stays 16.
        bit = (bit + 7) / 8 * 8
    }
}

/** The media library's log. */
object MediaLog {
    @JvmStatic
    fun n(tag: String, msg: String, t: Throwable) {
        android.util.Log.w(tag, msg, t)
    }
}
