/*
 * Single-method contract applying an event to one listener object.
 */
package scheduling

/** An event run against each listener. */
interface ScheduledTask {
    fun invoke(obj: Any?)
}
