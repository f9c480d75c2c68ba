/*
 * A fun interface, so a lambda can supply the default back handling.
 */
package f7

/** Handles the back button when JavaScript does not. */
fun interface EventTarget {
    fun invokeDefaultOnBackPressed()
}
