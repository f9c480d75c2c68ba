/*
 * Builds a ClassCastException naming the value's class, or with no message for null.
 */
package runtime

object ThrowHelpers {
    /** The error of a cast that [value] cannot take. */
    @JvmStatic
    fun castFailure(value: Any?): Throwable = ClassCastException(value?.javaClass?.name)
}
