/*
 * Small containers: a list-backed map searched linearly, and a sorted long-keyed map whose
 * removals leave DELETED marks that are compacted before any size, read or write.
 */
package containers

object ContainerHelpers {
    /** Marks a removed value in a sparse array until it is compacted. */
    @JvmField val DELETED = Any()
}

/** A map of keys to values. */
class KeyedMap<K, V> : java.util.HashMap<K, V>()

/** A list of objects. */
class ObjectList<T>(@JvmField val items: MutableList<T> = ArrayList()) {
    val size: Int get() = items.size
}

/** A map in two parallel lists, in insertion order. */
class SimpleMap<K, V>(capacity: Int) {
    /**
     * keys and vals stay aligned by index, so entry i is keys[i] with vals[i].
     */
    private val keys = ArrayList<Any?>(capacity)
    private val vals = ArrayList<Any?>(capacity)

    fun indexOfKey(key: Any?) = keys.indexOf(key)

    fun valueAt(index: Int) = vals[index]

    fun get(key: Any?): Any? = indexOfKey(key).let { if (it < 0) null else vals[it] }

    fun put(key: Any?, value: Any?) {
        val i = indexOfKey(key)
        // An existing key keeps its position, while a new key goes at the end.
        if (i >= 0) {
            vals[i] = value
        } else {
            keys.add(key)
            vals.add(value)
        }
    }

    fun removeAt(index: Int): Any? {
        keys.removeAt(index)
        return vals.removeAt(index)
    }

    fun remove(key: Any?): Any? = indexOfKey(key).let { if (it < 0) null else removeAt(it) }
}

/** Values by long key, keys ascending; a removed value is marked DELETED and the arrays compacted later. */
class LongArrayMap<V>(initialCapacity: Int?) {
    /**
     * A null capacity falls back to 10.
     */
    private var keys = LongArray(initialCapacity ?: 10)
    @JvmField var values = arrayOfNulls<Any?>(initialCapacity ?: 10)
    private var count = 0
    /**
     * Must be set true after storing DELETED in values, or gc skips compaction.
     */
    @JvmField var garbage = false

    fun put(key: Long, value: V) {
        gc()
        var i = keys.binarySearch(key, 0, count)
        if (i >= 0) {
            values[i] = value
            return
        }
        // A miss returns -(insertion point) - 1 and inv recovers the point: with keys 3 and 7, key
        // 5 gives -2, then 1.
        i = i.inv()
        if (count == keys.size) {
            // Grows to count × 2 + 1, e.g. from 10 to 21.
            keys = keys.copyOf(count * 2 + 1)
            values = values.copyOf(count * 2 + 1)
        }
        // Shifts the entries from i right by one to open slot i.
        keys.copyInto(keys, i + 1, i, count)
        values.copyInto(values, i + 1, i, count)
        keys[i] = key
        values[i] = value
        count++
    }

    fun size(): Int {
        gc()
        return count
    }

    fun valueAt(index: Int): Any? {
        gc()
        return values[index]
    }

    private fun gc() {
        if (!garbage) return
        var o = 0
        for (i in 0 until count) {
            if (values[i] !== ContainerHelpers.DELETED) {
                keys[o] = keys[i]
                values[o++] = values[i]
            }
        }
        // Clears the vacated tail so that it holds no stale references.
        values.fill(null, o, count)
        count = o
        garbage = false
    }
}
