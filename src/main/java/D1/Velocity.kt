/*
 * Reads each axis back as a Float and prints both in pixels per second.
 */
package D1

/** A velocity packed in a Long: x in the high 32 bits, y in the low, each a Float's bits. */
object Velocity {
  @JvmStatic
  fun b(velocity: Long): Float = Float.fromBits((velocity ushr 32).toInt())

  /**
   * toInt keeps only the low 32 bits, the y half.
   */
  @JvmStatic
  fun c(velocity: Long): Float = Float.fromBits(velocity.toInt())

  @JvmStatic
  fun g(velocity: Long): String = "(${b(velocity)}, ${c(velocity)}) px/sec"
}
