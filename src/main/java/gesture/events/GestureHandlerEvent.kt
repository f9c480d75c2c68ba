/*
 * Base class for gesture events. It copies a handler's pointer count, tag, state and pointer type
 * at construction and writes them under fixed keys. Subclasses call super before adding their own
 * fields.
 */
package gesture.events

import handlers.GestureHandler

import com.facebook.react.bridge.WritableMap

abstract class GestureHandlerEvent(handler: GestureHandler) {
  val numberOfPointers: Int = handler.numberOfPointers
  val handlerTag: Int = handler.tag
  val state: Int = handler.state
  val pointerType: Int = handler.pointerType

  open fun fillEventData(eventData: WritableMap) {
    eventData.putInt("numberOfPointers", numberOfPointers)
    eventData.putInt("handlerTag", handlerTag)
    eventData.putInt("state", state)
    eventData.putInt("pointerType", pointerType)
  }
}
