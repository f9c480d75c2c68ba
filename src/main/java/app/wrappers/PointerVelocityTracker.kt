/*
 * Pairs one AxisVelocityTracker per axis for a single pointer.
 */
package app.wrappers

/** Tracks a pointer's velocity: b along x, c along y. */
class PointerVelocityTracker {
  @JvmField var b: Any? = AxisVelocityTracker()
  @JvmField var c: Any? = AxisVelocityTracker()
}
