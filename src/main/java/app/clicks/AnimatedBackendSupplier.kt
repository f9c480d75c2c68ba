package app.clicks

/** Gives the animated image factory its backend (kind 1: of factory a). */
class AnimatedBackendSupplier(@JvmField val kind: Int, @JvmField val a: Any?)
