/*
 * Runs a blocking GET on a dispatcher's thread, reports the outcome to a callback, and tells the
 * dispatcher when each run ends.
 */
package Ff

import Bf.Client
import Bf.HttpResponse
import Bf.ResponseBody
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** A GET of url through a client (a). */
class RealCall(@JvmField val a: Client, private val url: String) : Bf.HttpCall {
    /** Ends the call's exchanges with e; hands e back. */
    fun j(e: IOException): IOException = e

    fun execute(): HttpResponse {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Reading the code sends the request, so network failures surface here as IOException.
        val code = connection.responseCode
        // HttpURLConnection lists the status line under a null key, which is dropped.
        val headers = connection.headerFields.filterKeys { it != null }
        // Codes 400 and up read the error stream, so failures still carry a body.
        return HttpResponse(code, headers, ResponseBody(if (code < 400) connection.inputStream else connection.errorStream))
    }
}

/** An enqueued call (c) that tells its callback (a) how it ended; b counts the running calls to its host. */
class AsyncCall(@JvmField val a: Bf.HttpCallback, @JvmField val c: RealCall) : Runnable {
    @JvmField val b = AtomicInteger(0)

    override fun run() {
        try {
            // An IOException goes to p and returns early, while other throwables propagate.
            val response = try {
                c.execute()
            } catch (e: IOException) {
                a.p(c, e)
                return
            }
            a.q(c, response)
        } finally {
            // Runs on every exit, including the early return, so the dispatcher always learns that
            // the call ended.
            c.a.a.finishedAsync(this)
        }
    }
}
