package H7

import android.graphics.Shader
import com.facebook.react.uimanager.k_2

/** A gradient that paints a box of the given size. */
interface q_2 {
    fun Z0(width: Float, height: Float): Shader
}

/** A radial gradient's shape. */
enum class O_2 { CIRCLE, ELLIPSE }

/** A radial gradient's size by keyword. */
enum class N_2 { CLOSEST_SIDE, FARTHEST_SIDE, CLOSEST_CORNER, FARTHEST_CORNER }

/** A gradient size given by keyword. */
class M_2(@JvmField val v: N_2) : J5.RadialGradientSize()

/** A gradient size given by its two radii. */
class L_2(@JvmField val v: k_2, @JvmField val w: k_2) : J5.RadialGradientSize()

/** A colour stop: colour (a) and position (b), as a fraction of the line. */
class J_2(@JvmField val a: Int?, @JvmField val b: Float?)
