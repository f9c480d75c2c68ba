/*
 * Shares snapshot.SaveableRegistry's lock object, so synchronizing on either excludes the other;
 * observers is a separate list.
 */
package state

/** The snapshot system's apply observers, guarded by its global lock. */
object SaveableRegistry {
    @JvmField
    val lock: Any = snapshot.SaveableRegistry.lock

    @JvmField
    @Volatile
    var observers: List<*> = emptyList<Any?>()
}
