/*
 * Keeps restored values as a list per key and providers as a list per key; reads take restored
 * entries front first, and a save writes fresh provider output over whatever was never consumed.
 */
package saveable

import android.os.Parcelable
import callbacks.Producer
import snapshot.ParcelableMutableState
import java.io.Serializable

/** The saved-state registry: it holds what a Bundle can hold, restored from the map of a former save. */
class StateRegistry(restored: Map<String, List<Any?>>?) : SaveableRegistryEntry {
    private val restored = HashMap(restored.orEmpty())
    private val providers = HashMap<String, MutableList<Producer>>()

    override fun canBeSaved(value: Any): Boolean =
        if (value is ParcelableMutableState<*>) value.value.let { it == null || canBeSaved(it) }
        else value is Serializable || value is Parcelable

    override fun consumeRestored(key: String): Any? {
        val list = restored.remove(key) ?: return null
        // For [a, b] this returns a and keeps [b]; the next call returns b and drops the key; an
        // empty list returns null.
        if (list.size > 1) {
            restored[key] = list.subList(1, list.size)
        }
        return list.firstOrNull()
    }

    override fun registerProvider(key: String, provider: Producer): SaveableRegistryEntry.Entry {
        providers.getOrPut(key) { ArrayList() }.add(provider)
        return SaveableRegistryEntry.Entry { providers[key]?.remove(provider) }
    }

    override fun performSave(): Map<String, List<Any?>> {
        val saved = HashMap(restored)
        for ((key, list) in providers) {
            val values = list.map { it() }
            // Keys whose providers all return null are skipped, which keeps any unconsumed
            // restored list.
            if (values.any { it != null }) {
                saved[key] = values
            }
        }
        return saved
    }
}
