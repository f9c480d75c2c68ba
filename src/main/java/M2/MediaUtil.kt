/*
 * Media helpers: zlib inflation between parse buffers, clamping, and running work on a handler's
 * thread.
 */
package M2

import android.os.Build

/** Media utilities. */
object MediaUtil {
  /** The platform's SDK level. */
  @JvmField val SDK_INT = Build.VERSION.SDK_INT

  /** Inflates input's remaining bytes into output; false if they are not zlib data. */
  @JvmStatic
  fun H(input: ParsableByteArray, output: ParsableByteArray, inflater: java.util.zip.Inflater): Boolean {
    if (input.a() <= 0) return false
    // An output that is too small is replaced by one twice the input's length; for example, 100
    // bytes in gives 200.
    if (output.a.size < input.a()) output.a = ByteArray(input.a() * 2)
    inflater.setInput(input.a, input.b, input.a())
    try {
      var size = 0
      while (true) {
        // Each pass fills the free space after the bytes already inflated.
        size += inflater.inflate(output.a, size, output.a.size - size)
        if (inflater.finished()) {
          // Output then reads the inflated bytes from position 0.
          output.L(size, output.a)
          return true
        }
        // Input or a dictionary ran out before the stream ended, so it is not a complete zlib
        // stream.
        if (inflater.needsDictionary() || inflater.needsInput()) return false
        // A full buffer doubles and keeps what is already inflated.
        if (size == output.a.size) output.a = output.a.copyOf(size * 2)
      }
    } catch (e: java.util.zip.DataFormatException) {
      return false
    } finally {
      // Resets on every exit so the inflater can take the next input.
      inflater.reset()
    }
  }

  /**
   * Clamps v into min..max; for example, j(15, 0, 10) gives 10.
   */
  @JvmStatic
  fun j(v: Int, min: Int, max: Int) = Math.max(min, Math.min(v, max))

  /** Runs r now when on the handler's thread, else posts it; false if it could not be posted. */
  @JvmStatic
  fun S(handler: android.os.Handler, r: Runnable): Boolean {
    // On the handler's own thread, r runs at once, before S returns.
    if (handler.looper.thread == Thread.currentThread()) {
      r.run()
      return true
    }
    return handler.post(r)
  }

  /** A handler on this thread's looper, else the main one. */
  @JvmStatic
  fun o(callback: android.os.Handler.Callback?) =
    android.os.Handler(android.os.Looper.myLooper() ?: android.os.Looper.getMainLooper(), callback)
}
