package u6

/** An encoded image of the image pipeline. */
class i_2 {
    /** Its bytes, and its format (k). */
    @JvmField var a: z5.b_2? = null
    @JvmField var k: Any? = null
}
