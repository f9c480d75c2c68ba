/*
 * Memoizes computations for one-time lookups and lazy values.
 */
package cf

/** Makes memoized functions and lazy values. */
interface StorageManager {
    fun c(compute: Ae.EnumEntryByName): Any?
}

/** Memoizes under one lock. */
class LockBasedStorageManager : StorageManager {
    override fun c(compute: Ae.EnumEntryByName): (Any?) -> Any? {
        val cache = HashMap<Any?, Any?>()
        // Each key is computed once per returned function. Because compute runs inside the lock,
        // other callers wait while it runs.
        return { key -> synchronized(cache) { cache.getOrPut(key) { compute(key) } } }
    }
}

/** A value computed once, on first use. */
class LazyValue(storage: StorageManager, compute: Ae.EnumEntryNames) {
    val value by lazy { compute() }
}
