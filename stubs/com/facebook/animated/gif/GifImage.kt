// Stand-in for Fresco's animated GIF decoder (com.facebook.animated.gif): reads a GIF's size from its header; no native code.
package com.facebook.animated.gif

import java.nio.ByteBuffer
import java.nio.ByteOrder

class GifImage(val width: Int, val height: Int) {
    companion object {
        /** Decodes the GIF in buffer. */
        @JvmStatic
        fun a(buffer: ByteBuffer?, options: o6.ImageDecodeOptions): GifImage {
            val b = buffer!!.duplicate().order(ByteOrder.LITTLE_ENDIAN)
            val head = ByteArray(6).also { b.get(it) }
            require(String(head, Charsets.US_ASCII).startsWith("GIF")) { "Not a GIF" }
            // Reads only the screen width and height after the six-byte signature and ignores
            // options; Fresco's GifImage decodes the whole GIF in native code.
            return GifImage(b.short.toInt() and 0xFFFF, b.short.toInt() and 0xFFFF)
        }

        /** Decodes a GIF in native memory; none here. */
        @JvmStatic
        fun b(address: Long, size: Int, options: o6.ImageDecodeOptions): GifImage =
            throw UnsupportedOperationException("No native memory")
    }
}
