/*
 * Forms a context as a chain in which each node holds one element over an older context, so
 * lookups check the newest element first.
 */
package coroutines

import saveable.SaveableDispatch2

/** [element] added on top of the context [left]. */
class CombinedContext(
    @JvmField val element: CoroutineElement,
    @JvmField val left: CoroutineContextAcc,
) : CoroutineContextAcc {
    override fun get(key: Any): Any? = element.get(key) ?: left.get(key)

    override fun minusKey(key: Any): CoroutineContextAcc {
        // For example, removing b from c over (b over a) gives c over a, while a left context that
        // is untouched returns this unchanged.
        if (element.get(key) != null) {
            return left
        }
        val rest = left.minusKey(key)
        return when {
            rest === left -> this
            rest === EmptyCoroutineContext.INSTANCE -> element
            else -> CombinedContext(element, rest)
        }
    }

    override fun fold(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? =
        operation.invoke(left.fold(initial, operation), element)

    override fun toString(): String = "[" + fold("", SaveableDispatch2(8)) + "]"
}
