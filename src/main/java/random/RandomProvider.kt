/*
 * Hands out the calling thread's ThreadLocalRandom instance as the platform random source.
 */
package random

import java.util.concurrent.ThreadLocalRandom
import randomcore.PlatformRandom

class RandomProvider : PlatformRandom() {
    override val random: java.util.Random get() = ThreadLocalRandom.current()
}
