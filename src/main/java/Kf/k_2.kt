/*
 * Wraps a KType that is already at hand, so its lazy form returns it without computing.
 */
package Kf

import kotlin.reflect.KType

object k_2 {
    /** A type made from a KType that is already at hand. */
    @JvmStatic
    fun V(type: KType): Nc.LazyKType = Nc.LazyKType(type.classifier, { type })
}
