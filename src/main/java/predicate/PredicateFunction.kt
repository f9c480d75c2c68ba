/*
 * Applies a boolean test to one value and returns the result boxed as Any.
 */
package predicate

/** A test of one value. */
class PredicateFunction(private val test: (Any?) -> Boolean) {
  fun invoke(arg: Any?): Any? = test(arg)
}
