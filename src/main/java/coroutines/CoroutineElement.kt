/*
 * A single element is itself a context: get returns itself for its own key, minusKey of that key
 * leaves the empty context, and fold applies the operation once.
 */
package coroutines

/** A context of one element, stored under its key. */
interface CoroutineElement : CoroutineContextAcc {
    val key: Any

    override fun get(key: Any): Any? = if (this.key == key) this else null

    override fun minusKey(key: Any): CoroutineContextAcc = if (this.key == key) EmptyCoroutineContext.INSTANCE else this

    override fun fold(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = operation.invoke(initial, this)
}
