/*
 * Types of an asynchronous HTTP call: a callback that learns whether a call produced a response or
 * failed, the response itself and the client whose dispatcher runs enqueued calls.
 */
package Bf

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/** Told how an enqueued call ended: q with its response, p with the failure. */
interface HttpCallback {
    fun p(call: HttpCall, e: IOException)

    fun q(call: HttpCall, response: HttpResponse)
}

/** A request that is ready to run. */
interface HttpCall

/** An HTTP response: its code (d), headers (f) and body (g). */
class HttpResponse(@JvmField val d: Int, @JvmField val f: Map<String, List<String>>, @JvmField val g: ResponseBody?) : Closeable {
    override fun close() {
        // Closing a response closes its body's stream; with no body it does nothing.
        g?.k()?.close()
    }
}

/** A response body; k is its byte source. */
class ResponseBody(private val source: InputStream) {
    fun k(): InputStream = source
}

/** An HTTP client; a is the dispatcher that runs its enqueued calls. */
class Client(@JvmField val a: app.dispatch.MultiHolder)
