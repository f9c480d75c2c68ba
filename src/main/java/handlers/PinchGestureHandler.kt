/*
 * Defines a pinch handler that has only the state it inherits from GestureHandler.
 */
package handlers

class PinchGestureHandler : GestureHandler()
