/*
 * A unique sentinel object that no other value equals, marking unfilled slots.
 */
package runtime

object ComposerConstants {
    /** What a slot holds before anything is remembered in it. */
    @JvmField
    val empty = Any()
}
