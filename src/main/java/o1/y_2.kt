/*
 * Holds a single key object that is unique by identity and carries no data.
 */
package o1

/** Semantics property keys. */
object y_2 {
    @JvmField val a = Any()
}
