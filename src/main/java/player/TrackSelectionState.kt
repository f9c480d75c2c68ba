package player

/** The tracks selected for playback, by track group index. */
class TrackSelectionState(@JvmField val selected: List<Int>)
