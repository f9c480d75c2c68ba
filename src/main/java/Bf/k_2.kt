package Bf

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/** Told how an enqueued call ended: q with its response, p with the failure. */
interface k_2 {
    fun p(call: j_2, e: IOException)

    fun q(call: j_2, response: S_2)
}

/** A request that is ready to run. */
interface j_2

/** An HTTP response: its code (d), headers (f) and body (g). */
class S_2(@JvmField val d: Int, @JvmField val f: Map<String, List<String>>, @JvmField val g: U_2?) : Closeable {
    override fun close() {
        g?.k()?.close()
    }
}

/** A response body; k is its byte source. */
class U_2(private val source: InputStream) {
    fun k(): InputStream = source
}

/** An HTTP client; a is the dispatcher that runs its enqueued calls. */
class Client(@JvmField val a: app.dispatch.MultiHolder)
