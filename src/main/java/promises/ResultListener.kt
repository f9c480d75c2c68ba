/*
 * A single-method listener that receives each permission's status, keyed by a string.
 */
package promises

/** Told of a permission request's result: each permission's status. */
fun interface ResultListener {
    fun onResult(result: Map<String, String>)
}
