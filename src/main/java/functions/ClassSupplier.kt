/*
 * Declares one call, invoke, whose result is typed only as Any, so callers must cast it.
 */
package functions

/** Gives the Kotlin type of an argument: a KClass or a KType. */
interface ClassSupplier {
  fun invoke(): Any
}
