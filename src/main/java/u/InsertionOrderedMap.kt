package u

/** A map in insertion order. */
class InsertionOrderedMap<K, V>(capacity: Int) : LinkedHashMap<K, V>(Math.max(capacity, 1))

/** A plain map of keys to values. */
class T_2<K, V>(capacity: Int) : HashMap<K, V>(Math.max(capacity, 1))

/** Values by Long key. */
class LongKeyedMap<E>(capacity: Int?) : HashMap<Long, E>(Math.max(capacity ?: 10, 1))
