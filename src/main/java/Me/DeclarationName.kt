/*
 * Small holders for a declaration's name string and a class's id string.
 */
package Me

/** A declaration's name. */
class DeclarationName(@JvmField val a: String) {
    fun b() = a
}

/** A class's id: its package and names, as "a/B". */
data class ClassId(@JvmField val a: String)
