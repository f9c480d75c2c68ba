/*
 * Serializes cues with DataOutputStream: an 8-byte duration, a 4-byte count, then each cue's
 * toString as length-prefixed modified UTF-8. An empty list yields 12 bytes.
 */
package cues

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

object CueConverter {
    /** Encodes the duration, then each cue's text. */
    @JvmStatic
    fun convert(cues: List<*>, durationUs: Long): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeLong(durationUs)
            out.writeInt(cues.size)
            for (cue in cues) out.writeUTF(cue.toString())
        }
        return bytes.toByteArray()
    }
}
