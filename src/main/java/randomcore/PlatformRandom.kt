/*
 * Adapts java.util.Random to Kotlin's Random, taking the top bitCount bits of each nextInt, or 0
 * when bitCount is 0.
 */
package randomcore

import kotlin.random.Random

/** A Kotlin Random that draws from a Java one. */
abstract class PlatformRandom : Random() {
  abstract val random: java.util.Random

  override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

  override fun nextInt(): Int = random.nextInt()
}
