package app.hub

/** Tells JavaScript of a change of the session: a play-when-ready change or an error. */
data class SessionUpdateTask(val update: Any)
