package androidx.lifecycle

/** A lifecycle's state, in order. */
enum class o_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
