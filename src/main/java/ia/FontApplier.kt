/*
 * Declares one call, z, which receives a loaded Typeface to apply.
 */
package ia

import android.graphics.Typeface

/** Applies a loaded font. */
interface FontApplier {
    fun z(typeface: Typeface)
}
