package z1

import androidx.compose.runtime.State

/** A state that never changes. */
class ConstantBooleanState(override val value: Boolean) : State<Boolean>
