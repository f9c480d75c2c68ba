package kotlin.jvm.internal

/** The last value a collector saw. */
typealias LastValueRef = Ref.ObjectRef<Any?>
