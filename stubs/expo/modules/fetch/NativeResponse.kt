// Stand-in for Expo fetch (expo.modules.fetch.NativeResponse): a response whose body the host's JavaScript reads.
package expo.modules.fetch

import continuation.suspendCall
import fetchstate.ResponseState
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the body it is pumped and the events it sends to JavaScript, in order. */
class NativeResponse(private var state: ResponseState) {
    @JvmField
    val sink = ByteArrayOutputStream()

    @JvmField
    val events = ArrayList<String>()

    fun B(): ResponseState = state

    fun G(state: ResponseState) {
        this.state = state
    }

    fun c(event: String) {
        events.add(event)
    }

    companion object {
        /** Pumps the body stream into the sink, on the IO dispatcher. */
        fun v(response: NativeResponse, source: InputStream, cont: Continuation<Any?>): Any? = suspendCall(cont) {
            withContext(Dispatchers.IO) { source.copyTo(response.sink) }
        }
    }
}
