/*
 * The interface between a display source and a video display listener.
 */
package c3

/** Reports the default display to a listener, and stops. */
interface DisplayReporter {
    fun i(tracker: Z3.VideoDisplayListener)

    fun F()
}
