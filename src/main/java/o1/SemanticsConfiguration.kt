/*
 * Stores properties in insertion order; setting a key a second time replaces its value.
 */
package o1

/** The semantics a node gives itself: each property set under its key. */
class SemanticsConfiguration {
    val properties = LinkedHashMap<Any?, Any?>()

    fun b(key: Any?, value: Any?) {
        properties[key] = value
    }
}
