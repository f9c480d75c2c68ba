/*
 * Captures a timed gesture's local and absolute position and its duration when the event is
 * constructed. It then writes them into a bridge map after the common handler fields, converting
 * each position to dp.
 */
package gesture.events

import handlers.TimedGestureHandler
import units.DisplayUnits

import com.facebook.react.bridge.WritableMap

class GestureDurationEvent(handler: TimedGestureHandler) : GestureHandlerEvent(handler) {
  val localX = handler.positionX
  val localY = handler.positionY
  /**
   * These values are snapshotted here, so later changes to the handler do not alter an event that
   * is already built.
   */
  val absoluteX = handler.absoluteX()
  val absoluteY = handler.absoluteY()
  // Time between the handler's start and end timestamps.
  val duration = (handler.endTime - handler.startTime).toInt()

  override fun fillEventData(eventData: WritableMap) {
    super.fillEventData(eventData)
    eventData.putDouble("x", DisplayUnits.toDp(localX).toDouble())
    eventData.putDouble("y", DisplayUnits.toDp(localY).toDouble())
    eventData.putDouble("absoluteX", DisplayUnits.toDp(absoluteX).toDouble())
    eventData.putDouble("absoluteY", DisplayUnits.toDp(absoluteY).toDouble())
    eventData.putInt("duration", duration)
  }
}
