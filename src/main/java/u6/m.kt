package u6

/** An image's quality. */
class m

/** A decoded image (a) of format b. */
open class c_2(@JvmField val a: Any?, @JvmField val b: Any?)
