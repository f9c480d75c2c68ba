package kotlin.jvm.internal

/** A value a lambda shares with its caller; kind tells the sharers apart. */
class ObjectRef(@JvmField val kind: Int) {
    @JvmField
    var a: Any? = null
}
