/*
 * Declares how plain and encrypted input buffers and parameter bundles are queued to a codec,
 * along with its lifecycle calls.
 */
package o9

import android.os.Bundle

/** Queues input buffers to a codec. */
interface CodecBufferEnqueuer {
    fun b(bundle: Bundle)

    fun c(index: Int, size: Int, flags: Int, presentationTimeUs: Long)

    fun g(index: Int, cryptoInfo: S2.SampleCryptoInfo, presentationTimeUs: Long, flags: Int)

    fun flush()

    fun shutdown()

    fun start()

    fun H()
}
