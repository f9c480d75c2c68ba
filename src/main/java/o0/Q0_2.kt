package o0

/** A Compose state read as a value. */
typealias Q0_2 = androidx.compose.runtime.State<Any?>
