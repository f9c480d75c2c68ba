/*
 * Runs measure and layout again on a picker view at its current bounds.
 */
package com.reactnativecommunity.picker

import android.view.View

/** A picker view whose size changed: c measures and lays it out again at its size. */
class PickerMeasureAndLayout(@JvmField val view: View) {
    companion object {
        @JvmStatic
        fun c(picker: PickerMeasureAndLayout) {
            val v = picker.view
            // EXACTLY specs at the current width and height keep the size, and layout reuses the
            // same edges.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
            v.layout(v.left, v.top, v.right, v.bottom)
        }
    }
}
