/*
 * Writes input streams to files: h opens a FileOutputStream, which replaces any content the file
 * already has; b wraps it in a BufferedSink; and y copies a whole input into that sink.
 */
package Qf

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object Okio {
    /** A sink that writes to file. */
    @JvmStatic
    fun h(file: File): OutputStream = FileOutputStream(file)

    @JvmStatic
    fun b(sink: OutputStream) = BufferedSink(sink)
}

/** Writes whole sources (y) to a sink. */
class BufferedSink(private val sink: OutputStream) {
    /**
     * Returns the number of bytes copied. use closes the source even if copying throws, but the
     * sink stays open until close is called.
     */
    fun y(source: InputStream): Long = source.use { it.copyTo(sink) }

    fun close() = sink.close()
}
