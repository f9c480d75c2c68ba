/*
 * Declares three hooks, each taking one untyped value, for a memory cache to call.
 */
package n6

/** Hooks a memory cache calls for a key: each checks the key is a cache key and its tracker a stats tracker. */
interface MemoryCacheTracker {
  fun g(value: Any?)
  fun h(value: Any?)
  fun s(value: Any?)
}
