package analytics

import android.media.metrics.PlaybackSession

/** Reports the playback's media metrics to the platform's session. */
class MetricsReporter(@JvmField val playbackSession: PlaybackSession)
