/*
 * A shared List<Nothing>, which can hold no elements and so fits any list type.
 */
package Kd

object EmptyArgumentList {
    @JvmField
    val a: List<Nothing> = scope.Scope
}
