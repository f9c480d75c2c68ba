package Kf

import kotlin.reflect.KType

object k_2 {
    /** A type made from a KType that is already at hand. */
    @JvmStatic
    fun V(type: KType): Nc.f_2 = Nc.f_2(type.classifier, { type })
}
