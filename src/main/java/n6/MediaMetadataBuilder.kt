/*
 * Collects media metadata into one Bundle through typed put calls, each storing or replacing the
 * value under its key; kind is only stored.
 */
package n6

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.media.RatingCompat

/** Builds media metadata (kind 26) into b. */
class MediaMetadataBuilder(@JvmField val kind: Int) {
    @JvmField val b = Bundle()

    fun T(key: String, value: CharSequence) = b.putCharSequence(key, value)

    fun R(key: String, value: Long) = b.putLong(key, value)

    fun Q(key: String, value: Bitmap) = b.putParcelable(key, value)

    fun S(key: String, value: RatingCompat) = b.putSerializable(key, value)
}
