/*
 * Estimates one axis's speed from its oldest and newest samples only.
 */
package app.wrappers

/** Tracks the velocity along one axis from the positions it is given. */
class AxisVelocityTracker {
  private val times = ArrayList<Long>()
  private val positions = ArrayList<Float>()

  /** Adds the [position] at [timeMillis]. */
  fun a(timeMillis: Long, position: Float) {
    times += timeMillis
    positions += position
  }

  /** The velocity in units per second from the first to the last position, held within ±[maximumVelocity]. */
  fun b(maximumVelocity: Float): Float {
    val elapsed = if (times.size < 2) 0L else times.last() - times.first()
    if (elapsed == 0L) return 0f
    // E.g. 10 at 1000 ms and 40 at 1100 ms give 30 × 1000 / 100 = 300 per second, and a maximum of
    // 200 clamps that to 200.
    val velocity = (positions.last() - positions.first()) * 1000f / elapsed
    return velocity.coerceIn(-maximumVelocity, maximumVelocity)
  }
}
