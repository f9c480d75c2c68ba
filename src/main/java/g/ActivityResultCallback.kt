/*
 * Declares a single callback, m, which is handed the result as an untyped value.
 */
package g

/** Receives an activity's result. */
interface ActivityResultCallback {
    fun m(value: Any?)
}
