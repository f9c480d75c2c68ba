/*
 * Finds a fallback codec MIME type from a format's n field: for example, "video/mv-hevc" yields
 * "video/hevc", and unknown values yield null.
 */
package c3

class CodecUtil {
    companion object {
        /** The MIME type of the codecs that also decode a format, if any. */
        @JvmStatic
        fun b(format: J2.Format): String? = when (format.n) {
            "video/dolby-vision", "video/mv-hevc" -> "video/hevc"
            "audio/eac3-joc" -> "audio/eac3"
            else -> null
        }
    }
}
