package kotlin.jvm.internal

/** The last value a collector saw. */
typealias u_2 = Ref.ObjectRef<Any?>
