/*
 * Builds Bounds from a top-left offset and a size by adding width and height.
 */
package geometryutil

import android.graphics.PointF
import android.util.SizeF
import geometry.Bounds

object RectBuilder {
    fun fromOffsetAndSize(offset: PointF, size: SizeF) = Bounds(offset.x, offset.y, offset.x + size.width, offset.y + size.height)
}
