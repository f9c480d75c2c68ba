// Stand-in for AndroidX Media (androidx.media, android.support.v4.media.session.PlaybackStateCompat): the repeat and shuffle modes.
package android.support.v4.media.session

class PlaybackStateCompat {
    companion object {
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2
        const val REPEAT_MODE_GROUP = 3
        const val SHUFFLE_MODE_ALL = 1
        const val SHUFFLE_MODE_GROUP = 2
    }
}
