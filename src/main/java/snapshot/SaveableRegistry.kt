/*
 * Holds a shared lock, a volatile observer list whose reassignment every thread sees at once, and
 * the noOpObserver dispatch of kind 13.
 */
package snapshot

import saveable.SaveableDispatch1

/** The snapshot system's global lock and the observers told of every state write. */
object SaveableRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    @Volatile
    var observers: List<(Any?) -> Any?> = emptyList()

    @JvmField
    val noOpObserver = SaveableDispatch1(13)
}
