/*
 * Process-wide emoji font status behind one shared instance: h queues callbacks until b records
 * the outcome, and every callback runs outside the lock.
 */
package r2

/** The emoji font: its load state (0 loading, 1 loaded, 2 failed) and the callbacks waiting for it. */
class EmojiCompat {
  private var state = 0
  private val callbacks = ArrayList<z1.EmojiFontLoadedCallback>()

  fun c(): Int = synchronized(this) { state }

  /** Registers [callback]; it runs at once when the font has loaded already. */
  fun h(callback: z1.EmojiFontLoadedCallback) {
    synchronized(this) {
      if (state != 1) {
        callbacks += callback
        return
      }
    }
    // Reached only when the font has loaded; running after the synchronized block keeps callback
    // work out of the lock.
    callback.a()
  }

  /** The load ended: each waiting callback runs when it [succeeded]. */
  fun b(succeeded: Boolean) {
    val waiting = synchronized(this) {
      state = if (succeeded) 1 else 2
      callbacks.toList().also { callbacks.clear() }
    }
    // After a failure the drained callbacks are dropped, not run.
    if (succeeded) waiting.forEach { it.a() }
  }

  companion object {
    private val instance = EmojiCompat()

    @JvmStatic
    fun a(): EmojiCompat = instance
  }
}
