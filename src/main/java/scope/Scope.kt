/*
 * A shared empty list object, also reachable through DEFAULT and INSTANCE.
 */
package scope

/** The empty argument list of a ClassRef, under the member names its callers use. */
object Scope : List<Nothing> by emptyList() {
    val DEFAULT: Scope get() = this
    val INSTANCE: Scope get() = this
}
