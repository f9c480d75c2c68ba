/*
 * Throws IllegalArgumentException with the given message; b is typed Nothing and never returns.
 */
package d1

object IllegalArgumentThrower {
  @JvmStatic
  fun b(message: String): Nothing = throw IllegalArgumentException(message)
}
