package h3

/** A track group list; a is its length. */
class TrackGroupArray(@JvmField val a: Int)
