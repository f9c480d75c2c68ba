/*
 * A generic boolean test, applied to one value at a time.
 */
package v5

/** A test on a value. */
interface Predicate<T> {
    fun apply(value: T): Boolean
}
