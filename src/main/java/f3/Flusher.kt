/*
 * A fun interface, so a lambda can serve as the Flusher.
 */
package f3

/** Writes out what it buffered. */
fun interface Flusher {
    fun flush()
}
