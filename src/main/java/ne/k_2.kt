package ne

/** A declaration descriptor. */
interface k_2
