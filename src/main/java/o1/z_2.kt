package o1

/** Semantics setters. */
object z_2 {
    /** The key a node's role is set under. */
    @JvmField val role = Any()

    @JvmStatic
    fun l(receiver: C_2, role: Int) = receiver.b(this.role, role)
}
