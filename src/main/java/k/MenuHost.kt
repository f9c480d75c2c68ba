/*
 * A fun interface, so a lambda can implement its one invalidate call.
 */
package k

/** Shows an options menu, built again when invalidated. */
fun interface MenuHost {
    fun invalidateOptionsMenu()
}
