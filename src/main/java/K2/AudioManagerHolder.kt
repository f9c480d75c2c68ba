/*
 * A global slot for the listener list, null until something sets it.
 */
package K2

/** The cache of application lifecycle listeners, built once from the loaded packages. */
object AudioManagerHolder {
  var lifecycleListeners: List<Any?>? = null
}
