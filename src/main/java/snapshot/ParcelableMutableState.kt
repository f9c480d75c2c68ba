package snapshot

import androidx.compose.runtime.snapshots.SnapshotMutableState

/** A snapshot state that a saver may store: its value and policy travel together. */
interface ParcelableMutableState<T> : SnapshotMutableState<T>
