package com.facebook.react.uimanager

object y_2 {
    @JvmStatic
    fun <E> T(items: Array<out E>): List<E> = items.asList()

    @JvmStatic
    fun T(a: Any?, b: Any?): List<Any?> = listOf(a, b)

    @JvmStatic
    fun T(a: Any?, b: Any?, c: Any?): List<Any?> = listOf(a, b, c)

    @JvmStatic
    fun <E> S(item: E): List<E> = listOf(item)

    @JvmStatic
    fun s(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun E0(from: Int, to: Int): IntRange = from until to
}
