/*
 * Wraps a received reply so that closing it closes the body's input stream, and does nothing when
 * either is absent.
 */
package net

import java.io.Closeable
import java.io.InputStream

/** A received HTTP reply and its [body], if any; closing it closes the body. */
class HttpReply(@JvmField val body: Body?) : Closeable {
    class Body(private val source: InputStream?) {
        fun source(): InputStream? = source
    }

    override fun close() {
        body?.source()?.close()
    }
}
