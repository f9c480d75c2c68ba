/*
 * emit casts each value to Float, so any other type throws ClassCastException; kind is only
 * stored.
 */
package emitters

import anim.AnimatedValue
import kotlinx.coroutines.flow.FlowCollector

/** Kind 7: puts each progress value straight into the AnimatedValue. */
class ValueEmitter(@JvmField val kind: Int, private val value: AnimatedValue?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = this.value!!.snapTo(value as Float)
}
