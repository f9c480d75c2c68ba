// Stand-in for AndroidX Media (androidx.media, android.support.v4.media.RatingCompat): a rating's style and value.
package android.support.v4.media

class RatingCompat(val ratingStyle: Int, val value: Float) : java.io.Serializable {
    companion object {
        /** The platform rating as a RatingCompat; -1 when unrated. */
        @JvmStatic
        fun a(rating: android.media.Rating?): RatingCompat? {
            rating ?: return null
            val style = rating.ratingStyle
            val value = when {
                !rating.isRated -> -1f
                style == 1 -> if (rating.hasHeart()) 1f else 0f
                style == 2 -> if (rating.isThumbUp) 1f else 0f
                style == 6 -> rating.percentRating
                else -> rating.starRating
            }
            return RatingCompat(style, value)
        }
    }
}
