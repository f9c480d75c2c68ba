/*
 * A fun interface, so a lambda can serve as the Action.
 */
package functions

/** A function of no parameter, such as a snapshot selector. */
fun interface Action {
    fun invoke(): Any?
}
