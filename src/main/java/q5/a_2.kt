package q5

/** A key of the image caches. */
interface a_2
