/*
 * Declares an interface that provides an l, and L_2, a subclass of the open class l.
 */
package l9

/** Provides an l. */
interface k_2 {
    fun x(): l
}

open class l

class L_2 : l()
