package Q8

/** A load's data type (a). */
class MediaLoadData(@JvmField val a: Int)

/** A load. */
class j_2
