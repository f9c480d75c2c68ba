/*
 * Holds two mutable flags: p starts true and drawInvalidated starts false.
 */
package k0

/** A modifier node: [p] a flag its callbacks reset, [drawInvalidated] set once it must draw again. */
open class ModifierNode {
    @JvmField var p = true
    @JvmField var drawInvalidated = false
}
