// Stand-in for React Native (com.facebook.react.bridge.ReadableMap): a map that JavaScript sent.
package com.facebook.react.bridge

interface ReadableMap {
    fun hasKey(name: String): Boolean

    fun isNull(name: String): Boolean

    fun getBoolean(name: String): Boolean

    fun getDouble(name: String): Double

    fun getInt(name: String): Int

    fun getLong(name: String): Long

    fun getString(name: String): String?

    fun getMap(name: String): ReadableMap?
}
