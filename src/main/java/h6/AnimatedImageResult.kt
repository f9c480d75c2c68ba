package h6

/** A decoded animated image. */
class AnimatedImageResult
