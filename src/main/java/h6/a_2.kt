package h6

/** A decoded animated image. */
class a_2
