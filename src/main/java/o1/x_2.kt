/*
 * Holds a single key object that is compared only by identity.
 */
package o1

/** Semantics property keys. */
object x_2 {
    @JvmField val y = Any()
}
