/*
 * Extends the base handler state with start and end times, both starting at zero.
 */
package handlers

/** A gesture that lasts: a long press, with its start and end times in ms. */
class TimedGestureHandler : GestureHandler() {
  var startTime = 0L
  var endTime = 0L
}
