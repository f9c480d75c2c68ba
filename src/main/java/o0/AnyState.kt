package o0

/** A Compose state read as a value. */
typealias AnyState = androidx.compose.runtime.State<Any?>
