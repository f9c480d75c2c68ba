// Stand-in for AndroidX Media (androidx.media, android.support.v4.media.RatingCompat): a rating's style and value.
package android.support.v4.media

class RatingCompat(val ratingStyle: Int, val value: Float)
