/*
 * Declares a single callback, onTap, which gets the tap's end position as one Long.
 */
package handlers

/** Told of each tap, with where it ended (packed x and y). */
fun interface PressHandler {
    fun onTap(position: Long)
}
