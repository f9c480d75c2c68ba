// Stand-in for Fresco's AnimatedFactoryV2Impl: keeps the shared drawable util (g) and the downscale flag (d).
package com.facebook.fresco.animation.factory

open class AnimatedFactoryV2Impl(@JvmField val d: Boolean) {
    @JvmField var g: q5.d_2? = null
}
