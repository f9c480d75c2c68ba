/*
 * Something that runs a prepared native call and returns its result.
 */
package bindings

/** A native call prepared ahead. */
interface NativeCallable {
    fun invokeMethod(): Any?
}
