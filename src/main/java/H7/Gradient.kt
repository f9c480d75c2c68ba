/*
 * Gradient building blocks: a shader factory, radial shape and size choices, and colour stops
 * whose null fields mean unset.
 */
package H7

import android.graphics.Shader
import com.facebook.react.uimanager.LengthPercentage

/** A gradient that paints a box of the given size. */
interface Gradient {
    /**
     * Width and height give the box the shader must fill, so a size given as a percentage or
     * keyword can be resolved against it.
     */
    fun Z0(width: Float, height: Float): Shader
}

/** A radial gradient's shape. */
enum class RadialGradientShape { CIRCLE, ELLIPSE }

/** A radial gradient's size by keyword. */
enum class RadialGradientSizeKeyword { CLOSEST_SIDE, FARTHEST_SIDE, CLOSEST_CORNER, FARTHEST_CORNER }

/** A gradient size given by keyword. */
class KeywordGradientSize(@JvmField val v: RadialGradientSizeKeyword) : J5.RadialGradientSize()

/** A gradient size given by its two radii. */
class RadiiGradientSize(@JvmField val v: LengthPercentage, @JvmField val w: LengthPercentage) : J5.RadialGradientSize()

/** A colour stop: colour (a) and position (b), as a fraction of the line. */
class ColorStop(@JvmField val a: Int?, @JvmField val b: Float?)
