package kotlin.jvm.internal

/** A boolean a lambda shares with its caller. */
class BooleanRef {
    @JvmField
    var a: Boolean = false
}
