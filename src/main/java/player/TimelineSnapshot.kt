package player

import media.Timeline

/** The playlist's timeline: the periods of its sources' timelines, in order. */
class TimelineSnapshot(@JvmField val timelines: Array<Timeline>) : Timeline(timelines.fold(LinkedHashMap()) { all, t -> all.apply { putAll(t.periods) } })
