// Stand-in for Jetpack Compose UI graphics (androidx.compose.ui.graphics): a colour as its ARGB value.
package androidx.compose.ui.graphics

/**
 * Keeps an Int ARGB, while Compose's Color packs a ULong with its colour space.
 */
data class Color(val argb: Int)
