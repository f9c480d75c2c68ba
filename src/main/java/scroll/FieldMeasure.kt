/*
 * Holds scroll offset and orientation as snapshot state, so composables reading them recompose
 * when they change.
 */
package scroll

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.flow.Orientation

/** How far a text field's content is scrolled, and along which axis. */
class FieldMeasure(offset: Float, orientation: Orientation) {
    @JvmField
    val offset = mutableFloatStateOf(offset)

    @JvmField
    val orientation = mutableStateOf(orientation)
}
