package o0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object f_2 {
  @JvmStatic
  fun u(value: Boolean): MutableState<Boolean> = mutableStateOf(value)
}
