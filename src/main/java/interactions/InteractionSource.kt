/*
 * Broadcasts interactions to the current collectors over a shared flow.
 */
package interactions

import flows.ValueFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The interactions of a component, sent to whoever collects them at the time. */
class InteractionSource {
    /**
     * There is no replay, so late collectors miss past values; emit waits only when 16 values are
     * already buffered.
     */
    private val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    suspend fun emit(interaction: Any?) = flow.emit(interaction)

    fun interactions(): ValueFlow = ValueFlow(flow)
}
