package d5

import android.support.v4.media.RatingCompat

/** A rating given from outside the app (a media controller). */
class ExternalRating(@JvmField val a: RatingCompat?)
