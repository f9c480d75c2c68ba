package com.reactnativecommunity.picker

/** Something that can be cancelled. */
interface c_2 {
    fun cancel()
}
