package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias SnapshotMutationPolicy<T> = androidx.compose.runtime.SnapshotMutationPolicy<T>

typealias IntState = androidx.compose.runtime.IntState

typealias FloatState = androidx.compose.runtime.FloatState
