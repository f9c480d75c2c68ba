package app.clicks

/** A track list of a control view. */
class TrackListAdapter(@JvmField val g: PlayerControlView)
