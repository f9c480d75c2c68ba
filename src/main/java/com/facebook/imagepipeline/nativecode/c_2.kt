package com.facebook.imagepipeline.nativecode

object c_2 {
  /** Packs [x] and [y] in a Long, as D1.q_2 reads them. */
  @JvmStatic
  fun g(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
