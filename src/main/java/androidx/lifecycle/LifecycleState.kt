package androidx.lifecycle

/** A lifecycle's state, in order. */
enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
