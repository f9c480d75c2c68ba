package x

/** An animation curve: a value [a] eased by [b]; [c] an optional visibility threshold, [kind] which defaults were taken. */
class AnimationCurve(@JvmField val a: Float, @JvmField val b: (Float) -> Float, @JvmField val c: Any?, @JvmField val kind: Int)
