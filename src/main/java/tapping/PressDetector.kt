package tapping

/** Tells a tap from a drag: a pointer that moves past [touchSlop] is not a tap. */
class PressDetector(@JvmField val touchSlop: Float)
