/*
 * Gives an event one name for the native side and one for JavaScript.
 */
package C8

/** An event with its native (getEventName) and JavaScript (t) names. */
interface NamedEvent {
    fun getEventName(): String

    fun t(): String
}
