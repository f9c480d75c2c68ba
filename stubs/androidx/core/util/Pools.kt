// Stand-in for AndroidX Core (androidx.core.util.Pools): a pool of at most maxPoolSize reusable objects.
package androidx.core.util

object Pools {
  /**
   * Only checks the size and pools nothing; AndroidX's SimplePool also has acquire and release.
   */
  class SimplePool<T : Any>(maxPoolSize: Int) {
    init {
      require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }
  }
}
