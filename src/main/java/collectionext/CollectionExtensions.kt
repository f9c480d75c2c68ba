/*
 * Concatenates a collection with an iterable into a new list.
 */
package collectionext

object CollectionExtensions {
    /** The collection's elements followed by the other's. */
    fun plus(collection: Collection<Any?>, other: Iterable<Any?>): List<*> = collection + other
}
