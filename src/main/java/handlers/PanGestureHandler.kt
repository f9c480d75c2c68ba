/*
 * Defines a pan handler that has only the state it inherits from GestureHandler.
 */
package handlers

class PanGestureHandler : GestureHandler()
