/*
 * Checks that RandomProvider draws from the calling thread's ThreadLocalRandom.
 */
package random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ThreadLocalRandom

/** Robolectric: Kotlin's Random looks up Android's SDK level when its class starts, which must not happen outside the sandbox. */
@RunWith(RobolectricTestRunner::class)
class RandomProviderTest {
  @Test
  fun drawsFromTheCallingThreadsRandom() {
    val r = RandomProvider()
    assertSame(ThreadLocalRandom.current(), r.random)
    // Each bound leaves one possible result: nextInt(1) can only be 0, nextInt(5, 6) only 5, and
    // zero bits yield 0.
    assertEquals(0, r.nextInt(1))
    assert(r.nextInt(5, 6) == 5 && r.nextBits(0) == 0)
  }
}
