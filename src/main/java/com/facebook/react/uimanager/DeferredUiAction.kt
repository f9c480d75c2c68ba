/*
 * A UI action that takes no arguments and is run later.
 */
package com.facebook.react.uimanager

/** A deferred UI action. */
fun interface DeferredUiAction {
    fun invoke()
}
