package com.facebook.react.uimanager

object y_2 {
    @JvmStatic
    fun <E> T(items: Array<out E>): List<E> = items.asList()
}
