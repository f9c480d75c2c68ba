/*
 * Counts each dispatch, then calls the callback at once on the calling thread with the target and
 * payload.
 */
package app.events

/** An event: its name and data. */
class EventPayload(@JvmField val name: String, @JvmField val data: Any?)

/** Told of each event sent to a target. */
fun interface EventCallback {
    fun onEvent(target: Any?, payload: EventPayload)
}

/** Sends events to their targets, counting them. */
class EventDispatcher {
    var sent = 0

    fun dispatch(target: Any?, payload: EventPayload, callback: EventCallback) {
        // Counted before the callback runs, so a callback that throws still counts.
        sent++
        callback.onEvent(target, payload)
    }
}
