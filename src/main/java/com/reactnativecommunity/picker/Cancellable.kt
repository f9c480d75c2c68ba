/*
 * A task or operation that can be cancelled.
 */
package com.reactnativecommunity.picker

/** Something that can be cancelled. */
interface Cancellable {
    fun cancel()
}
