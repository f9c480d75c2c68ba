package n8

/** A video's size. */
class VideoSize(@JvmField val a: Int, @JvmField val b: Int)
