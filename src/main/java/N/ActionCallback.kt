/*
 * A single-method callback for work run later, with no arguments or result.
 */
package N

/** A deferred action. */
fun interface ActionCallback {
    fun invoke()
}
