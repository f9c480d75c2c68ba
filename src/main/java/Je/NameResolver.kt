/*
 * Maps an index in the metadata's string table to its string.
 */
package Je

/** Reads names from the string table of the metadata. */
interface NameResolver {
    fun getString(index: Int): String
}
