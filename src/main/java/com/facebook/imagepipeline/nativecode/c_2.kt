package com.facebook.imagepipeline.nativecode

import o0.I_2

object c_2 {
    /** A string resource of the composition's context. */
    @JvmStatic
    fun b0(composer: o0.l, id: Int): String = (composer as I_2).context.getString(id)
}
