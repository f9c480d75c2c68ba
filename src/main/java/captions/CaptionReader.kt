/*
 * Splits SEI data into messages and copies each type-4 payload to every caption output as one
 * timed sample; other messages are skipped.
 */
package captions

import media.ByteReader

/** Takes caption samples: each at its time, with its bytes. */
class CaptionOutput {
    @JvmField
    val samples = ArrayList<Pair<Long, ByteArray>>()
}

object CaptionReader {
    /** Reads SEI messages and hands each registered user data payload (type 4) to [outputs]. */
    @JvmStatic
    fun consume(timeUs: Long, reader: ByteReader, outputs: Array<CaptionOutput>) {
        // Each message needs at least a type byte and a size byte.
        while (reader.bytesLeft() > 1) {
            val type = readCoded(reader)
            val size = readCoded(reader)
            // A size past the remaining bytes ends parsing, which drops this message and any that
            // follow it.
            if (size > reader.bytesLeft()) return
            val payload = reader.readBytes(size)
            if (type == 4) consumeAll(timeUs, ByteReader(payload), outputs)
        }
    }

    /** Hands every byte left to each output as one sample. */
    @JvmStatic
    fun consumeAll(timeUs: Long, reader: ByteReader, outputs: Array<CaptionOutput>) {
        val data = reader.readBytes(reader.bytesLeft())
        for (output in outputs) output.samples.add(timeUs to data)
    }

    private fun readCoded(reader: ByteReader): Int {
        var value = 0
        var b: Int
        // Each 0xFF byte adds 255 and reading continues, so bytes FF FF 05 give 515.
        do {
            b = reader.readUnsignedByte()
            value += b
        } while (b == 0xFF && reader.bytesLeft() > 0)
        return value
    }
}
