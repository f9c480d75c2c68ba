/*
 * Collects key-value pairs in order, then builds a LinkedHashMap, optionally rejecting repeated
 * keys.
 */
package common

/** Builds a map in the order its entries are put. */
class MapBuilder(capacity: Int) {
    private val entries = ArrayList<Pair<String?, Any?>>(capacity)

    fun put(key: String?, value: Any?): MapBuilder {
        entries.add(key to value)
        return this
    }

    /** With [strict], a key put twice throws; otherwise the last value put wins. */
    fun build(strict: Boolean): Map<String?, Any?> {
        val map = LinkedHashMap<String?, Any?>()
        for ((key, value) in entries) {
            // E.g. a=1 then a=2: strict throws "Duplicate key a"; otherwise a maps to 2 and keeps
            // its first-put position.
            require(map.put(key, value) == null || !strict) { "Duplicate key $key" }
        }
        return map
    }
}

/** A network request's policy. */
class NetworkPolicy

/** A network request's result. */
class NetworkResult
