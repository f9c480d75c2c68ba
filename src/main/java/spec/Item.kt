package spec

/** An animation that runs for durationMillis. */
class Item(@JvmField val durationMillis: Int)
