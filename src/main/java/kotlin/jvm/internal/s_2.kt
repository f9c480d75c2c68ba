package kotlin.jvm.internal

/** A boolean a lambda shares with its caller. */
class s_2 {
    @JvmField
    var a: Boolean = false
}
