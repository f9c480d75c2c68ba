package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import snapshot.ParcelableMutableState

/** The app's own snapshot state: a value under the snapshot system with its mutation policy. */
@Suppress("UNCHECKED_CAST")
class SnapshotStateEntry(value: Any?, policy: SnapshotMutationPolicy<Any?>) :
    ParcelableMutableState<Any?>,
    SnapshotMutableState<Any?> by (mutableStateOf(value, policy) as SnapshotMutableState<Any?>)
