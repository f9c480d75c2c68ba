package u6

/** An encoded image of the image pipeline. */
class EncodedImage {
    /** Its bytes, and its format (k). */
    lateinit var a: z5.ValueReference
    @JvmField var k: Any? = null
}
