/*
 * Holds an action, and click runs it every time it is called.
 */
package material

/** A clickable: [click] runs its action. */
class TapTarget(private val onClick: () -> Unit) {
    fun click() = onClick()
}
