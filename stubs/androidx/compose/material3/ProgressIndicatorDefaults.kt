// Stand-in for Compose Material 3 (androidx.compose.material3): the progress indicator defaults; drawing records the stop indicator.
package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ProgressIndicatorDefaults {
    val LinearTrackStopIndicatorSize: Dp = 4f.dp

    /**
     * Adds the call's arguments to drawScope.drawn instead of drawing the dot, as Material 3 does.
     */
    fun drawStopIndicator(drawScope: DrawScope, stopSize: Dp, color: Color, strokeCap: StrokeCap) {
        drawScope.drawn.add(listOf("stopIndicator", stopSize, color, strokeCap))
    }
}
