/*
 * Holds the mutable state of one press: detector, handler, pointer, packed down position and an
 * active flag.
 */
package tapping

import handlers.PressHandler

/** Where a press detection is: the pointer down (-1 for none) and where it went down. */
class PressState {
    @JvmField
    var detector: PressDetector? = null

    @JvmField
    var handler: PressHandler? = null

    @JvmField
    var pointerId: Long = 0

    @JvmField
    var downPosition: Long = 0

    @JvmField
    var active: Boolean = false
}
