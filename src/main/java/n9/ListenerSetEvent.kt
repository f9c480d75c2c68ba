/*
 * Declares an action applied to one listener at a time, with the listener passed untyped.
 */
package n9

/** An event handed to each listener. */
interface ListenerSetEvent {
    fun invoke(listener: Any?)
}
