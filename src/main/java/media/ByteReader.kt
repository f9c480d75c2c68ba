/*
 * Reads a byte array forward from a public cursor, and each read moves position past the bytes it
 * consumed.
 */
package media

/** Reads bytes from position on. */
class ByteReader(@JvmField val data: ByteArray) {
    @JvmField
    var position = 0

    fun bytesLeft() = data.size - position

    /**
     * Masking with 0xFF maps a signed byte into 0..255; for example, byte -1 reads as 255.
     */
    fun readUnsignedByte() = data[position++].toInt() and 0xFF

    /**
     * copyOfRange throws when fewer than length bytes remain, and because that happens before also
     * runs, position stays where it was.
     */
    fun readBytes(length: Int): ByteArray = data.copyOfRange(position, position + length).also { position += length }
}

/** Takes a value. */
interface ValueConsumer {
    fun accept(obj: Any?)
}

/** Is handed the SEI data for a presentation time. */
interface ConnectionListener {
    fun deliver(id1: Long, id2: ByteReader)
}

typealias MediaLog = app.util.LogUtil
