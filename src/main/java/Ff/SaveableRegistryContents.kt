/*
 * Each save calls every provider and overwrites the value saved earlier under that key.
 */
package Ff

/** Saves each provider's current value into the registry, by key. */
class SaveableRegistryContents(private val registry: MutableMap<String, Any?>, private val providers: Map<String, () -> Any?>) {
    fun save() {
        for ((key, provider) in providers) registry[key] = provider()
    }
}
