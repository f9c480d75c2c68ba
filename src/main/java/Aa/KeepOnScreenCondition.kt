/*
 * A single-method interface, so a Kotlin lambda can supply the keep-on-screen check.
 */
package Aa

fun interface KeepOnScreenCondition {
  fun shouldKeepOnScreen(): Boolean
}
