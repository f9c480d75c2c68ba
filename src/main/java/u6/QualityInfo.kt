package u6

/** An image's quality. */
class QualityInfo

/** A decoded image (a) of format b. */
open class DecodedImage(@JvmField val a: Any?, @JvmField val b: Any?)
