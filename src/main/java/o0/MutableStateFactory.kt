/*
 * Creates a Compose snapshot state holding an initial Boolean value.
 */
package o0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MutableStateFactory {
  @JvmStatic
  fun u(value: Boolean): MutableState<Boolean> = mutableStateOf(value)
}
