/*
 * Holds the removal action given at creation; g just runs it.
 */
package H6

/** A back-button callback; g removes it. */
open class BackPressedCallback(private val remove: () -> Unit) {
    fun g() = remove()
}
