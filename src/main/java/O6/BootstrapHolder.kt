/*
 * Loads the native library through SoLoader only when initialize is called, not when the object is
 * first loaded.
 */
package O6

import com.facebook.soloader.SoLoader

/** Loads the native library of the new architecture's defaults. */
object BootstrapHolder {
  fun initialize() {
    SoLoader.loadLibrary("react_newarchdefaults")
  }
}
