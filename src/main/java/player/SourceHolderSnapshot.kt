package player

import media.Timeline

/** A media source of the playlist, with its latest timeline. */
class SourceHolderSnapshot(@JvmField var timeline: Timeline)
