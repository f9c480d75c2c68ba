/*
 * A task record that completes once; its e hands off the continuations under lock a.
 */
package w4

/** A task that completes once: a is its lock, b whether it completed, e its error, c what runs when it completes. */
class CompletableTask {
  @JvmField val a = Any()
  @JvmField var b = false
  @JvmField var e: Exception? = null
  @JvmField var c: MutableList<Runnable>? = ArrayList()

  /** Runs each continuation once. */
  fun e() {
    // Sets c to null under the lock, so a second call returns early.
    val continuations = synchronized(a) { c.also { c = null } } ?: return
    continuations.forEach { it.run() }
  }
}
