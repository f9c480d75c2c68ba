/*
 * Decides, per the kind, whether a visited value goes into the shared holder. The result is false
 * only when kind 0 stores a node, and true in every other case.
 */
package app.callbacks

import F0.AttachableTraversalNode
import K0.H_2
import g1.TraversableNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CallbackAdapter(
    val holder: Ref.ObjectRef<Any?>,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val decision = p1 as TraversableNode
                // Kind 0 stores a node whose a.n is set and returns false at once.
                if ((decision as AttachableTraversalNode).a.n) {
                    holder.element = decision
                    return false
                }
                return true
            }
            1 -> {
                val f = p1 as a1.f_2
                val slot = holder.element
                // Kind 1 keeps the first f with q set, and later matches leave it unchanged. Kinds
                // other than 0 and 1 overwrite the holder, so the last value wins.
                if (slot == null && f.q) {
                    holder.element = f
                }
                return true
            }
            else -> {
                holder.element = p1 as H_2
                return true
            }
        }
    }
}
