/*
 * Removes one element from an iterable into a new list.
 */
package collections

object CollectionUtils {
    /** A new list of [items] without the first occurrence of [element]. */
    @JvmStatic
    fun minus(items: Iterable<*>, element: Any?): List<*> = (items as Iterable<Any?>).minus(element)
}
