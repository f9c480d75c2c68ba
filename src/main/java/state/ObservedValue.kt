package state

import androidx.compose.runtime.State

typealias ObservedValue = State<*>
