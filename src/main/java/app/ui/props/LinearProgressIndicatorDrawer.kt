/*
 * Draws the stop indicator of a linear progress bar from a DrawStopIndicatorConfig, filling each
 * setting that is missing, or that a converter returns null for, with a default.
 */
package app.ui.props

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import expo.modules.ui.DrawStopIndicatorConfig

internal class LinearProgressIndicatorDrawer(
    private val config: DrawStopIndicatorConfig,
    private val defaultStopColor: Color,
    private val defaultStopStroke: StrokeCap,
) : (DrawScope) -> Unit {
    /**
     * Reads config on every call, so field changes show on the next draw; a stopSize of 4f becomes
     * 4.dp, and null uses ProgressIndicatorDefaults.LinearTrackStopIndicatorSize.
     */
    override fun invoke(drawScope: DrawScope) {
        val stopSize = config.stopSize?.dp ?: ProgressIndicatorDefaults.LinearTrackStopIndicatorSize
        val argbColor = ColorConverter.toComposeColor(config.color) ?: defaultStopColor
        val strokeCap = StrokeCapConverter.parseStrokeCap(config.strokeCap) ?: defaultStopStroke
        ProgressIndicatorDefaults.drawStopIndicator(drawScope, stopSize, argbColor, strokeCap)
    }
}
