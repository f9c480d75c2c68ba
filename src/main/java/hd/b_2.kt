package hd

object b_2 {
    /** The Java class of a class reference. */
    @JvmStatic
    fun <T> M(k: ee.d_2<T>): Class<T> = k.a
}
