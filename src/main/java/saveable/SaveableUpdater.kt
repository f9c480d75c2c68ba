/*
 * A no-argument function object that captures one composition's arguments and, when run as a side
 * effect, passes them to SaveHolder.update and returns Unit.
 */
package saveable

/** The side effect of rememberSaveable: hands the current value, saver, registry and key to the holder. */
class SaveableUpdater(
    private val holder: SaveHolder,
    private val saver: Saver<Any?, Any>,
    private val registry: SaveableRegistryEntry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        holder.update(saver, registry, key, value, inputs)
        return Unit
    }
}
