/*
 * A callback that receives the video's display, which may be null.
 */
package Z3

import android.view.Display

/** Told which display the video plays on. */
interface VideoDisplayListener {
    fun j(display: Display?)
}
