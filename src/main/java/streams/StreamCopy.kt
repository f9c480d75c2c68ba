/*
 * Copies one stream into another with a chosen buffer size, closing neither, and returns the
 * number of bytes copied.
 */
package streams

import java.io.InputStream
import java.io.OutputStream

object StreamCopy {
    /** Copies all of [input] into [output]; the number of bytes. */
    fun copy(input: InputStream, output: OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)
}
