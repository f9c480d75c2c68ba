package C1

/** A text transform: horizontal scale and skew. */
data class TextGeometricTransform(@JvmField val a: Float, @JvmField val b: Float)
