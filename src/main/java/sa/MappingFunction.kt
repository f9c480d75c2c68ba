/*
 * An untyped single-argument function interface from any value to any value.
 */
package sa

/** A function. */
interface MappingFunction {
    fun apply(input: Any?): Any?
}
