/*
 * Small helpers for looking up composition strings, packing velocities and reading view autofill
 * ids.
 */
package com.facebook.imagepipeline.nativecode

import o0.ContextComposer

/**
 * g puts x's float bits in the high half and y's in the low half. The mask stops a negative y,
 * such as -1f as 0xBF800000, from sign-extending over x.
 */
object c_2 {
    /** A string resource of the composition's context. */
    @JvmStatic
    fun b0(composer: o0.Composer, id: Int): String = (composer as ContextComposer).context.getString(id)

    /** Packs [x] and [y] in a Long, as D1.Velocity reads them. */
    @JvmStatic
    fun g(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The view's autofill id, if it has one. */
    @JvmStatic
    fun H(view: android.view.View): AutofillIdCompat? = view.autofillId?.let { AutofillIdCompat(it) }
}

/** An autofill id (a). */
class AutofillIdCompat(@JvmField val a: Any?)
