/*
 * Restored values are read out by key, while providers registered by key are called when a save
 * collects values; an Entry undoes one registration.
 */
package saveable

import callbacks.Producer

/** Saved state by key: values restored from a former save, and providers of the values to save next. */
interface SaveableRegistryEntry {
    fun canBeSaved(value: Any): Boolean

    fun consumeRestored(key: String): Any?

    fun registerProvider(key: String, provider: Producer): Entry

    fun performSave(): Map<String, List<Any?>>

    fun interface Entry {
        fun unregister()
    }
}
