/*
 * Turns a TypeArgument's Java class into a KClass; an argument of another type, or a null type,
 * throws.
 */
package O6

object TypeArgumentClass {
    /** The class of a type argument. */
    @JvmStatic
    fun X(type: Any?): Any? = (type as props.TypeArgument).type!!.kotlin
}
