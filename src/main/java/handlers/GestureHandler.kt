/*
 * Holds plain mutable fields that all start at zero. absoluteX and absoluteY return windowX and
 * windowY, not positionX and positionY.
 */
package handlers

/** A gesture handler's state: its pointers, tag, state, pointer type and last position (in px). */
open class GestureHandler {
  var numberOfPointers = 0
  var tag = 0
  var state = 0
  var pointerType = 0
  var positionX = 0f
  var positionY = 0f
  var windowX = 0f
  var windowY = 0f

  fun absoluteX() = windowX

  fun absoluteY() = windowY
}
