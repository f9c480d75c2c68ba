/*
 * Declares a value sizer, a counting cache with two access-ordered maps, its entries, and
 * ValueRef, a reference-counted handle whose copies from ValueRef.c all share one counter.
 */
package n6

/** The size in bytes of a cached value. */
interface CacheValueSizer {
    fun p(item: Any?): Int
}

/** The counting memory cache. */
open class LruCountingMemoryCache : CountingMemoryCache {
    /** The entries no client uses (a), and all cached entries (b). */
    @JvmField val a = LruMap()
    @JvmField val b = LruMap()

    companion object {
        /** Tells the entry's observer that it is no longer exclusive. */
        @JvmStatic
        fun g(entry: CacheEntry?) {
            // Does nothing when the entry or its observer is null; otherwise passes the entry's
            // key and false.
            entry?.d?.invoke(entry.a, false)
        }
    }
}

/** A memory cache that counts its clients. */
interface CountingMemoryCache

/** Cached entries by key, least recently used first; W removes one. */
class LruMap : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    /**
     * The true third constructor argument selects access order, so each get moves an entry to the
     * end and iteration starts with the least recently used.
     */
    fun W(key: Any?): Any? = remove(key)
}

/** An entry of the memory cache: key a, value reference b. */
class CacheEntry(@JvmField val a: Any?, @JvmField val b: ValueRef) {
    /** Its clients. */
    @JvmField var c = 0

    /** Told (key, exclusive) when the entry stops being exclusive. */
    @JvmField var d: ((Any?, Boolean) -> Unit)? = null
}

class ValueRef(private val value: Any?) {
    fun p(): Any? = value

    /** The open references to the value, shared with the references c makes of it. */
    private var count = intArrayOf(1)
    private var closed = false

    fun refs() = count[0]

    fun close() {
        // closed makes close count once per reference. For example, ref and c(ref) give refs() 2,
        // and closing one of them twice leaves 1.
        if (!closed) {
            closed = true
            count[0]--
        }
    }

    companion object {
        /** Another reference to the same value. */
        @JvmStatic
        fun c(ref: ValueRef) = ValueRef(ref.value).also {
            // The array is shared before it is incremented, so both references see the new count.
            it.count = ref.count
            ref.count[0]++
        }
    }
}
