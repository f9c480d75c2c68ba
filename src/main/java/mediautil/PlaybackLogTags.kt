package mediautil

object PlaybackLogTags {
    @JvmField val TAG = "ExoPlayerImpl"
}
