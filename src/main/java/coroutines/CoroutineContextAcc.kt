/*
 * Acts as a persistent context: get finds an element by key, minusKey and plus return new
 * contexts, and fold walks the elements oldest first. plus folds the added context with this as
 * the starting value, then casts the result back to a context.
 */
package coroutines

import saveable.SaveableDispatch2

/** A set of context elements, one for each key. */
interface CoroutineContextAcc {
    fun get(key: Any): Any?

    fun minusKey(key: Any): CoroutineContextAcc

    /** Folds [operation] over the elements, the earliest added first. */
    fun fold(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any?

    /** This context with the elements of [context] added, each replacing one under the same key. */
    operator fun plus(context: CoroutineContextAcc): CoroutineContextAcc =
        context.fold(this, SaveableDispatch2(9)) as CoroutineContextAcc
}
