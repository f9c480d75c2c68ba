package com.facebook.react.uimanager

/** A deferred UI action. */
fun interface Z_2 {
    fun invoke()
}
