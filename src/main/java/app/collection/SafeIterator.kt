/*
 * Each iterator copies the map's entries into fresh SimpleEntry pairs when made, so later puts or
 * removes neither show in the walk nor throw ConcurrentModificationException.
 */
package app.collection

import java.util.AbstractMap.SimpleEntry

/** Walks a snapshot of a map's entries, so the map may change meanwhile. */
class SafeIterator<K, V>(map: Map<K, V>) : Iterator<Map.Entry<K, V>> by map.entries.map({ SimpleEntry(it) }).iterator()

/** A map in insertion order whose iterator may outlive changes to it. */
class SafeIterableMap<K, V> : Iterable<Map.Entry<K, V>> {
    @JvmField val map = LinkedHashMap<K, V>()

    override fun iterator(): Iterator<Map.Entry<K, V>> = SafeIterator(map)
}
