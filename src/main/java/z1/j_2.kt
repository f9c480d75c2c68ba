package z1

import androidx.compose.runtime.State

/** A state that never changes. */
class j_2(override val value: Boolean) : State<Boolean>
