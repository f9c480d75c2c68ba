/*
 * Single-method listener interface for close events, returning a Boolean.
 */
package q

/** Told that a view closes; true when it handled it. */
interface OnCloseListener {
    fun d(): Boolean
}
