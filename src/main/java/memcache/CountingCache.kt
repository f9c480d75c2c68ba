/*
 * Caches values with a client count per entry and keeps the unused, exclusive entries in an
 * insertion-ordered map. evictEntries trims that map to a limit taken from a supplier, and
 * updateParams fetches the limit again.
 */
package memcache

import references.CloseableRef

/** Hears an entry become exclusive (no clients left) or leave that state. */
fun interface EntryObserver {
    fun onEntryStateChanged(key: Any?, exclusive: Boolean)
}

/** A cached value and the clients that hold it; an orphan entry has left the cache. */
class CacheEntry(@JvmField val key: Any?, @JvmField val valueRef: CloseableRef, @JvmField val observer: EntryObserver?) {
    @JvmField var clientCount = 0
    @JvmField var orphan = false
}

/** A memory cache that counts the clients of each entry; entries with none are exclusive and may be evicted. */
class CountingCache(private val maxExclusiveEntries: () -> Int) {
    @JvmField val exclusiveEntries = LinkedHashMap<Any?, CacheEntry?>()
    /**
     * Read once at construction, and again only when updateParams is called.
     */
    private var maxExclusive = maxExclusiveEntries()

    /** The entry's own reference once nothing holds it: an orphan with no clients; else null. */
    fun referenceToClose(entry: CacheEntry?): CloseableRef? =
        if (entry != null && entry.orphan && entry.clientCount == 0) entry.valueRef else null

    fun updateParams() {
        maxExclusive = maxExclusiveEntries()
    }

    /** Drops the oldest exclusive entries over the limit, closing their references. */
    fun evictEntries() {
        val evicted = ArrayList<CacheEntry>()
        // Entries are removed and marked orphan under the lock, but their references are closed
        // after it is released.
        synchronized(this) {
            val it = exclusiveEntries.values.iterator()
            // LinkedHashMap iterates in insertion order, so the oldest-inserted exclusive entries
            // are evicted first.
            while (exclusiveEntries.size > maxExclusive) {
                val e = it.next()!!
                it.remove()
                e.orphan = true
                evicted.add(e)
            }
        }
        // referenceToClose gives null for any entry that still has clients, so only orphans with
        // no clients hand back their reference here.
        evicted.forEach { CloseableRef.closeSafely(referenceToClose(it)) }
    }
}
