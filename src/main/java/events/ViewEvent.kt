package events

/** A named event of a view, by its id. */
class ViewEvent(val name: String, val viewId: Int) : ViewUpdate()
