package u6

/** An encoded image of the image pipeline. */
class i_2 {
    /** Its bytes, and its format (k). */
    lateinit var a: z5.b_2
    @JvmField var k: Any? = null
}
