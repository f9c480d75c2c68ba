/*
 * Builds position events from either a pan or a pinch handler through two public constructors that
 * feed one private constructor, which records a kind code alongside the local and absolute
 * coordinates. fillEventData writes the shared handler fields and then the four coordinates
 * converted to dp. Both branches of the when write the same keys, so pan and pinch events produce
 * maps of the same shape.
 */
package gesture.events

import handlers.GestureHandler
import handlers.PanGestureHandler
import handlers.PinchGestureHandler
import units.DisplayUnits

import com.facebook.react.bridge.WritableMap

class GesturePositionEvent private constructor(
    handler: GestureHandler,
    val kind: Int,
    val localX: Float,
    val localY: Float,
    val absoluteX: Float,
    val absoluteY: Float
) : GestureHandlerEvent(handler) {

  constructor(handler: PanGestureHandler) : this(handler, INT_KIND_PAN, handler.positionX, handler.positionY, handler.absoluteX(), handler.absoluteY())

  constructor(handler: PinchGestureHandler) : this(handler, INT_KIND_PINCH, handler.positionX, handler.positionY, handler.absoluteX(), handler.absoluteY())

  override fun fillEventData(eventData: WritableMap) {
    when (kind) {
      INT_KIND_PAN -> {
        super.fillEventData(eventData)
        eventData.putDouble("x", DisplayUnits.toDp(localX).toDouble())
        eventData.putDouble("y", DisplayUnits.toDp(localY).toDouble())
        eventData.putDouble("absoluteX", DisplayUnits.toDp(absoluteX).toDouble())
        eventData.putDouble("absoluteY", DisplayUnits.toDp(absoluteY).toDouble())
      }

      else -> {
        super.fillEventData(eventData)
        eventData.putDouble("x", DisplayUnits.toDp(localX).toDouble())
        eventData.putDouble("y", DisplayUnits.toDp(localY).toDouble())
        eventData.putDouble("absoluteX", DisplayUnits.toDp(absoluteX).toDouble())
        eventData.putDouble("absoluteY", DisplayUnits.toDp(absoluteY).toDouble())
      }
    }
  }

  companion object {
    // Records which constructor created the event.
    private const val INT_KIND_PAN = 0
    /**
     * Any kind other than INT_KIND_PAN, including this one, takes the else branch of
     * fillEventData.
     */
    private const val INT_KIND_PINCH = 1
  }
}
