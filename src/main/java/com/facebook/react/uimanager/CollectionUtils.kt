/*
 * Wraps varargs as a fixed-size list view over the array.
 */
package com.facebook.react.uimanager

object CollectionUtils {
    @JvmStatic
    fun <E> listOf(vararg items: E): List<E> = items.asList()
}
