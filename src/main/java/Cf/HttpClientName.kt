/*
 * Names the HTTP client and makes its threads.
 */
package Cf

import java.util.concurrent.ThreadFactory

object HttpClientName {
    /** The client's name, first in its thread names. */
    @JvmField val g = "OkHttp"
}

/** Makes threads named name, daemon or not. */
class NamedThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    /**
     * Every thread gets the same name; daemon threads do not keep the process running.
     */
    override fun newThread(runnable: Runnable) = Thread(runnable, name).also { it.isDaemon = daemon }
}
