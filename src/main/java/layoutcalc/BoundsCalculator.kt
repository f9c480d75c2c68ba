/*
 * A single-method interface, usable as a lambda, that supplies the bounds to bring into view.
 */
package layoutcalc

import geometry.Bounds

/** The part of a layout to bring into view, in the layout's own coordinates; null for all of it. */
fun interface BoundsCalculator {
    fun bounds(): Bounds?
}
