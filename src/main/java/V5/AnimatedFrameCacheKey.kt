package V5

/** The key of an animated image's frames. */
class AnimatedFrameCacheKey(@JvmField val a: Any?)
