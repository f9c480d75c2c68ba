/*
 * Adds to the common handler fields whether the pointer was inside, captured at construction and
 * written as pointerInside.
 */
package gesture.events

import handlers.HoverGestureHandler

import com.facebook.react.bridge.WritableMap

class HoverEvent(handler: HoverGestureHandler) : GestureHandlerEvent(handler) {

  val pointerInside: Boolean = handler.pointerInside

  override fun fillEventData(eventData: WritableMap) {
    super.fillEventData(eventData)
    eventData.putBoolean("pointerInside", pointerInside)
  }
}
