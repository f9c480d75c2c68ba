/*
 * update stores the latest saver, registry, key, value and inputs, and registers provider on first
 * use or when the registry or key changed, dropping the old entry first.
 */
package saveable

import callbacks.Producer

/**
 * The remembered slot of rememberSaveable, and the scope its saver runs in: it keeps a provider of
 * the saved value registered under its key for as long as the registry and key stay the same.
 */
class SaveHolder(
    private var saver: Saver<Any?, Any>,
    private var registry: SaveableRegistryEntry?,
    private var key: String,
    @JvmField var value: Any?,
    @JvmField var inputs: Array<Any?>,
) {
    private var entry: SaveableRegistryEntry.Entry? = null
    /**
     * Reads saver and value when called, so a registered provider saves whatever update stored
     * last.
     */
    private val provider: Producer = { saver.save(this, value) }

    fun update(saver: Saver<Any?, Any>, registry: SaveableRegistryEntry?, key: String, value: Any?, inputs: Array<Any?>) {
        val outdated = this.registry !== registry || this.key != key
        this.saver = saver
        this.registry = registry
        this.key = key
        this.value = value
        this.inputs = inputs
        if (entry == null || outdated) {
            entry?.unregister()
            entry = registry?.let {
                val saved = provider()
                // Saving once here makes a value the registry cannot store fail now with
                // IllegalArgumentException; null passes.
                require(saved == null || it.canBeSaved(saved)) { unsupportedMessage(saved) }
                it.registerProvider(key, provider)
            }
        }
    }
}
