/*
 * Registers one built-in parameter type, non-null String, whose KType is built only on demand and
 * whose converter is null.
 */
package Mc

import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/** The types built in, by (class, nullable). */
object BuiltInTypes {
    @JvmField
    val a: Map<Pair<KClass<*>, Boolean>, ParameterType> =
        mapOf(Pair(String::class, false) to ParameterType(Nc.LazyKType(String::class, { typeOf<String>() }), null))
}
