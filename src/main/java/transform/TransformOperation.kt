/*
 * Declares a parameterless operation and a one-input transformer, both yielding a TransformResult
 * wrapper.
 */
package transform

/** An operation that yields its result when applied. */
interface TransformOperation {
    fun apply(): TransformResult
}

/** Turns an input into a result. */
fun interface Transformer {
    fun transform(input: Any?): TransformResult
}

/** What a transform gives. */
class TransformResult(@JvmField val value: Any?)
