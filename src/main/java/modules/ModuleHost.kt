/*
 * Holds a host's readiness handle, its delegate listener, a MutexLock, the registered listeners
 * and a map of modules by name. clear empties only the module map and leaves the listeners in
 * place.
 */
package modules

import coroutines.Awaitable
import events.HostListener
import locks.Lock
import locks.MutexLock

/** Holds the modules of a host that gets [ready]; torn down under [lock], it tells [delegate]. */
class ModuleHost(@JvmField val ready: Awaitable, @JvmField val delegate: HostListener) {
    @JvmField
    val lock: Lock = MutexLock()

    @JvmField
    val listeners = ArrayList<HostListener>()

    @JvmField
    val modules = HashMap<String, Any?>()

    fun clear() = modules.clear()
}
