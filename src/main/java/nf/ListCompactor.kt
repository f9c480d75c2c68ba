/*
 * Returns a list in its smallest form: a shared empty list, a one-element list, or the same list
 * trimmed in place.
 */
package nf

object ListCompactor {
    /** The list in its smallest form. */
    @JvmStatic
    fun d(list: ArrayList<*>): List<*> = when (list.size) {
        0 -> emptyList<Any?>()
        1 -> listOf(list[0])
        else -> list.also { it.trimToSize() }
    }
}
