/*
 * Exposes a draw context's mutable state through Ops: paired getters and setters for density,
 * layout direction, canvas and packed size, plus an open field c.
 */
package owner

import draw.Canvas

/** A draw owner: its draw context holds density, layout direction, canvas, size and graphics layer. */
class LayoutNodeOwner(val ops: Ops) {
  fun saverOps() = ops

  class Ops(private var density: Float, private var direction: Int, private var canvas: Canvas, private var size: Long, var c: Any?) {
    fun T() = density
    fun X() = direction
    fun R() = canvas
    fun b0() = size
    fun k0(d: Float) { density = d }
    fun m0(l: Int) { direction = l }
    fun i0(cv: Canvas) { canvas = cv }
    fun r0(s: Long) { size = s }
  }
}
