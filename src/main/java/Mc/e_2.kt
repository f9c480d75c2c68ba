package Mc

import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/** The types built in, by (class, nullable). */
object e_2 {
    @JvmField
    val a: Map<Pair<KClass<*>, Boolean>, a_2> =
        mapOf(Pair(String::class, false) to a_2(Nc.f_2(String::class, { typeOf<String>() }), null))
}
