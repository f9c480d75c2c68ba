/*
 * Queues playback events in a lock-free concurrent queue. Because send appends at the tail, events
 * are taken in the order they were sent.
 */
package playbackevents

import java.util.concurrent.ConcurrentLinkedQueue

/** A source of playback events, queued for the player to take. */
class EventSource {
    @JvmField val events = EventQueue()
}

/** Events in the order they were sent. */
class EventQueue : ConcurrentLinkedQueue<Any>() {
    fun send(event: Any) {
        add(event)
    }
}
