// Stand-in for Fresco's AnimatedFactoryV2Impl: keeps the shared drawable util (g) and the downscale flag (d).
package com.facebook.fresco.animation.factory

open class AnimatedFactoryV2Impl(@JvmField val d: Boolean) {
    @JvmField var g: q5.AnimatedDrawableUtil? = null

    /** The animated image factory, made on first use from the bitmap factory (a) and executor (k). */
    @JvmField var e: i6.AnimatedImageFactory? = null
    @JvmField var a: Any? = null
    @JvmField var k: Any? = null
}
