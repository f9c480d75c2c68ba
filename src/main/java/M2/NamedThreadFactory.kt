/*
 * Makes threads that all carry the one name it was given.
 */
package M2

import java.util.concurrent.ThreadFactory

/** Makes threads named name; b picks its kind. */
class NamedThreadFactory(private val name: String, @JvmField val b: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, name)
}
