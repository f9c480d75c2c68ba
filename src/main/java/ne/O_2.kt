/*
 * Holds a shared SourceElement with no members of its own, and a type alias descriptor that holds
 * a single string.
 */
package ne

object O_2 {
    /** No source. */
    @JvmField val c0: se.SourceElement = object : se.SourceElement {}
}

/** A type alias. */
class TypeAliasDescriptor(@JvmField val a: String)
