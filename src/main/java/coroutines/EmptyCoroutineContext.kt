/*
 * Is the identity for the context operations: get finds nothing, removing a key keeps it, folding
 * returns the start value, and adding returns the other context as it is.
 */
package coroutines

/** The context with no elements. */
class EmptyCoroutineContext private constructor() : CoroutineContextAcc {
    override fun get(key: Any): Any? = null

    override fun minusKey(key: Any): CoroutineContextAcc = this

    override fun fold(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = initial

    override fun plus(context: CoroutineContextAcc): CoroutineContextAcc = context

    companion object {
        @JvmField
        val INSTANCE: CoroutineContextAcc = EmptyCoroutineContext()
    }
}
