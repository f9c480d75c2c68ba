/*
 * Each instance owns its own platform MediaCodec.CryptoInfo, created together with it.
 */
package S2

import android.media.MediaCodec

/** The crypto info of an encrypted sample; i is the codec's own form. */
class SampleCryptoInfo {
    @JvmField val i = MediaCodec.CryptoInfo()
}
