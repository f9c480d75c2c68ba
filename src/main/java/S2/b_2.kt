package S2

import android.media.MediaCodec

/** The crypto info of an encrypted sample; i is the codec's own form. */
class b_2 {
    @JvmField val i = MediaCodec.CryptoInfo()
}
