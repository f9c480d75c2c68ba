/*
 * Holds an image's byte reference and format; reading a before it is assigned throws.
 */
package u6

/** An encoded image of the image pipeline. */
class EncodedImage {
    /** Its bytes, and its format (k). */
    lateinit var a: n6.ValueRef
    @JvmField var k: Any? = null
}
