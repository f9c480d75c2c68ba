/*
 * a appends each event to events, null included, and nothing removes them.
 */
package events

/** A React context's event dispatcher: its events for JavaScript, in order. */
class ViewUpdateDispatcher {
  val events = ArrayList<ViewUpdate?>()

  fun a(event: ViewUpdate?) {
    events += event
  }
}
