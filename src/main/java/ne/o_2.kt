package ne

/** A descriptor's visibility. */
open class o_2
