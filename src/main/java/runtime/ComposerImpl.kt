/*
 * Keeps a group's remembered values in a slot list walked by a cursor that compose resets to 0;
 * reads past the end insert the empty marker, so first reads count as changed. Side effects are
 * copied and cleared before running, so one recorded while they run waits for the next compose.
 */
package runtime

import callbacks.Producer

/**
 * A composition of one group: its slots are read in order on every pass, a pass that reaches past
 * the last slot inserts, and the side effects recorded during a pass run when it is applied.
 */
class ComposerImpl(
    @JvmField val compositeKeyHash: Int,
    private val locals: Map<Any?, Any?>,
) : Composer, CompositionLocalScope {
    private val slots = ArrayList<Any?>()
    private var cursor = 0
    private val sideEffects = ArrayList<Producer>()

    override fun consume(key: Any?): Any? = locals[key]

    fun rememberedValue(): Any? {
        if (cursor == slots.size) {
            slots.add(ComposerConstants.empty)
        }
        return slots[cursor++]
    }

    fun updateRememberedValue(value: Any?) {
        // Writes the slot the last rememberedValue returned; with no read yet in this pass, cursor
        // - 1 is -1 and this throws.
        slots[cursor - 1] = value
    }

    /**
     * A slot holding 3 makes changed(3) return false, while changed(4) stores 4 and returns true;
     * changedInstance compares by identity instead.
     */
    fun changed(value: Any?): Boolean = remember(value, rememberedValue() != value)

    fun changedInstance(value: Any?): Boolean = remember(value, rememberedValue() !== value)

    private fun remember(value: Any?, differs: Boolean): Boolean {
        if (differs) {
            updateRememberedValue(value)
        }
        return differs
    }

    /** A group runs when its parameters changed or when it is being inserted. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || cursor == slots.size

    fun skipToGroupEnd() {
        cursor = slots.size
    }

    override fun recordSideEffect(effect: Producer) {
        sideEffects.add(effect)
    }

    /** One pass of [content] from the first slot, then its side effects in the order recorded. */
    fun compose(content: (ComposerImpl) -> Any?): Any? {
        cursor = 0
        val result = content(this)
        val effects = sideEffects.toList()
        sideEffects.clear()
        effects.forEach { it() }
        return result
    }
}
