// Stand-in for React Native (com.facebook.react.bridge.DynamicFromMap): reads one entry of a ReadableMap by type.
package com.facebook.react.bridge

/**
 * Static readers here; React Native's DynamicFromMap is a Dynamic over a map key.
 */
object DynamicFromMap {
    @JvmStatic
    fun a(map: ReadableMap, name: String): Any? = map.getBoolean(name)

    @JvmStatic
    fun b(map: ReadableMap, name: String): Any? = map.getDouble(name)

    @JvmStatic
    fun c(map: ReadableMap, name: String): Any? = map.getInt(name)

    @JvmStatic
    fun d(map: ReadableMap, name: String): Any? = map.getLong(name)

    @JvmStatic
    fun e(map: ReadableMap, name: String): Any? = map.getMap(name)

    @JvmStatic
    fun f(map: ReadableMap, name: String): Any? = map.getString(name)

    @JvmStatic
    fun g(map: ReadableMap, name: String): Any? = map.hasKey(name)

    @JvmStatic
    fun h(map: ReadableMap, name: String): Any? = map.isNull(name)
}
