package m0

/** An animation spec over a curve. */
class CurveAnimationSpec(@JvmField val a: x.AnimationCurve)
