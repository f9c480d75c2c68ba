/*
 * Declares one shutdown call for implementers to stop their work.
 */
package F4

/** Something that can be shut down. */
interface Shutdownable {
    fun shutdown()
}
