/*
 * Marks composition autofill and keeps its nodes by id, in insertion order.
 */
package G0

/** Autofill of a composition. */
interface Autofill

/** The autofill nodes of a composition, by id. */
class AutofillTree {
    @JvmField val a = LinkedHashMap<Int, Any?>()
}
