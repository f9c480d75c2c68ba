/*
 * A fun interface, so a lambda can serve as the listener.
 */
package events

/** Told when the host it listens to goes away. */
fun interface HostListener {
    fun onDestroy()
}
