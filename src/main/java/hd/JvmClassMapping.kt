/*
 * Returns the reference's field a as a Class; no lookup is done here.
 */
package hd

object JvmClassMapping {
    /** The Java class of a class reference. */
    @JvmStatic
    fun <T> M(k: ee.ClassReference<T>): Class<T> = k.a
}
