/*
 * Describes a codec whose support checks return fixed flags set at construction, whatever format
 * they are asked about.
 */
package c3

/** A codec: b its MIME type, and whether it decodes a format's profile and level and its size and rate. */
class CodecInfo(@JvmField val b: String?, private val profiles: Boolean, private val sizes: Boolean) {
    fun c(format: J2.Format, checkPerformance: Boolean) = profiles

    fun d(format: J2.Format) = sizes
}
