/*
 * Adds to the base handler state a flag for whether the pointer is inside.
 */
package handlers

class HoverGestureHandler : GestureHandler() {
  var pointerInside = false
}
