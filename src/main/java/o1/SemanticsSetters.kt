/*
 * Sets a node's role in a configuration under one shared identity key.
 */
package o1

/** Semantics setters. */
object SemanticsSetters {
    /** The key a node's role is set under. */
    @JvmField val role = Any()

    @JvmStatic
    fun l(receiver: SemanticsConfiguration, role: Int) = receiver.b(this.role, role)
}
