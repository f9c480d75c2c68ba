package ia

import android.graphics.Typeface

/** Applies a loaded font. */
interface a_2 {
    fun z(typeface: Typeface)
}
