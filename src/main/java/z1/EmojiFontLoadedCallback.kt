/*
 * Calling a sets the held Compose state to true; later calls leave it true.
 */
package z1

import androidx.compose.runtime.MutableState

/** Sets state [a] once the emoji font has loaded; b is the status that asked. */
class EmojiFontLoadedCallback(@JvmField val a: MutableState<Boolean>, @JvmField val b: Any?) {
  fun a() {
    a.value = true
  }
}
