/*
 * Adapts a lambda to Choreographer.FrameCallback, passing the frame time in nanoseconds.
 */
package frame

import android.view.Choreographer

/** A frame callback. */
class FrameCallback(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
  override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}
