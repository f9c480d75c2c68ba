/*
 * Pieces for watching a pager's PositionState as a flow: a lambda reads one value, a collector
 * passes on only the values that change, and a handler hands each value to a callback.
 */
package app.ui.props

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Reads one snapshot value of [state]: 0 the page shown, 1 the settled page, else the offset fraction. */
class ProgressSnapshotLambda(private val state: PositionState, private val selector: Int) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> state.currentPage.intValue
        1 -> state.settledPage.intValue
        else -> state.offsetFraction.floatValue
    }
}

/**
 * Hands on each value that differs from the one before, kept in [last]; the first value is only kept,
 * as it is where the watch starts, not a change.
 */
class RefForwardingCollector(
    private val last: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val next: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val before = last.element
        last.element = value
        // With values 3, 3, 4 only 4 is passed on, and the first 3 is kept but not sent; a null
        // before counts as no value, so the value after a null is kept and not sent.
        if (before != null && before != value) next.emit(value)
    }
}

/** Gives each value to [callback]; the kind tells which of the pager's watches it serves. */
class ProgressHandler(private val callback: (Any?) -> Unit, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = callback(value)
}
