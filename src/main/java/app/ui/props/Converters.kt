/*
 * Two small conversions from JavaScript-side values to Compose types, both of which pass null
 * through.
 */
package app.ui.props

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

/** Turns a JavaScript colour into a Compose colour. */
object ColorConverter {
    /**
     * Null stays null; otherwise the colour's ARGB int becomes a Compose Color.
     */
    fun toComposeColor(color: android.graphics.Color?): Color? = color?.let { Color(it.toArgb()) }
}

/** Turns a JavaScript stroke-cap name into a Compose cap; an unknown name gives null. */
object StrokeCapConverter {
    /**
     * Names must match exactly, case included, so "Round" gives null.
     */
    fun parseStrokeCap(name: String?): StrokeCap? = when (name) {
        "butt" -> StrokeCap.Butt
        "round" -> StrokeCap.Round
        "square" -> StrokeCap.Square
        else -> null
    }
}
