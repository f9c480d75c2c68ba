/*
 * Opens an asset's network stream from suspend code, taking both timeouts from one downloader.
 */
package assets

import continuation.suspendCall
import java.net.URI
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens asset downloads, with [timeoutMs] to connect and to read. */
class AssetDownloader(@JvmField val timeoutMs: Int) {
    companion object {
        /** The body of [url] as a stream, opened on the IO dispatcher. */
        fun openStream(downloader: AssetDownloader?, url: URI, cont: Continuation<Any?>): Any? = suspendCall(cont) {
            // The blocking connect runs on the IO dispatcher. A null downloader throws here, a
            // timeout of 0 means no limit, and the caller must close the returned stream.
            withContext(Dispatchers.IO) {
                val connection = url.toURL().openConnection()
                connection.connectTimeout = downloader!!.timeoutMs
                connection.readTimeout = downloader.timeoutMs
                connection.getInputStream()
            }
        }
    }
}
