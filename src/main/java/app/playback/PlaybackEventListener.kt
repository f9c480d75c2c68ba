/*
 * Turns player engine callbacks into session state changes and hub messages. Metadata,
 * play-when-ready and error callbacks are wrapped in tasks and dispatched in coroutines on the hub
 * scope. Position discontinuities and timeline changes post or emit events directly, using the
 * position stored on the session. onEvents walks each batch of event flags in order and moves the
 * session status, so one batch can cause several setStatus calls. An error is stored on the
 * session and sets ERROR, and the next media item transition clears it.
 */
package app.playback

import app.flow.MetadataUpdateTask
import app.hub.SessionUpdateTask
import app.metadata.MetadataTask
import app.model.ItemEvent
import app.model.EventCode
import app.model.PlaybackChange
import app.model.PlaybackErrorInfo
import app.model.PlaybackStatus
import app.model.PositionEvent
import G8.TimedMetadata
import kotlinx.coroutines.launch
import l8.MediaMetadata
import l8.PlayerEngine
import l8.PlaybackException
import l8.PlayerEvents
import l8.PlayerEventListener
import l8.PositionInfo
import l8.MediaItem
import java.util.Locale

class PlaybackEventListener(val session: PlaybackSession) : PlayerEventListener {

    override fun t(metadata: TimedMetadata) {
        // The dispatch runs in a coroutine launched on the hub scope, so this callback returns
        // without waiting for it.
        session.hub.scope.launch { session.hub.dispatch(MetadataTask(metadata)) }
    }

    override fun C(mediaMetadata: MediaMetadata) {
        session.hub.scope.launch { session.hub.dispatch(MetadataUpdateTask(mediaMetadata)) }
    }

    override fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean) {
        // Only reason 5 sets the flag; any other reason yields false.
        val playbackSuppression = reason == 5
        val change = PlaybackChange(playWhenReady, playbackSuppression)
        session.hub.scope.launch { session.hub.dispatch(SessionUpdateTask(change)) }
    }

    override fun onPositionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {
        // The old position is stored, not the new one; onTimelineChanged later reads this value
        // for the events it emits.
        session.positionMs = oldPosition.positionMs
        // Reasons 0 to 5 inclusive post the event; any other reason posts nothing.
        if (reason in 0..5) {
            session.hub.post(EventCode(14))
        }
    }

    override fun onTimelineChanged(timeline: MediaItem, reason: Int) {
        // Reason 0 emits an ItemEvent, reasons 1 to 3 emit a PositionEvent, and any other reason
        // emits nothing. Both events carry the position last stored by onPositionDiscontinuity.
        when (reason) {
            0 -> {
                session.hub.emit(ItemEvent(session.positionMs))
            }
            1, 2, 3 -> {
                session.hub.emit(PositionEvent(session.positionMs))
            }
        }

        // This check runs after the when block, whatever the reason was.
        if (session.positionResetPending)
            session.positionTracker.i(null)
    }

    override fun onPlayerError(error: PlaybackException) {
        val errorInfo = PlaybackErrorInfo(error.a.toCodeString(), error.message)
        session.hub.scope.launch {
            session.hub.dispatch(SessionUpdateTask(errorInfo))
        }
        // The error is stored at once, before the status becomes ERROR, while the dispatched task
        // runs later in its coroutine.
        session.errorInfo = errorInfo
        session.setStatus(PlaybackStatus.ERROR)
    }

    override fun onEvents(player: PlayerEngine, events: PlayerEvents) {
        val flags = events.flags
        // Flags are handled in index order, so when one batch holds several flags, each status
        // change is applied in turn and the last one stands.
        for (i in 0 until flags.flags.size()) {
            // Event flags: 1 media item transition, 4 playback state, 5 play-when-ready, 7 is-playing
            when (flags.get(i)) {
                1 -> {
                    // A media item transition drops any stored error before the new item's status
                    // is set.
                    session.errorInfo = null

                    if (session.currentMediaItem() != null) {
                        session.setStatus(PlaybackStatus.LOADING)

                        // If the player is already playing, the status moves LOADING, then READY,
                        // then PLAYING, rather than jumping straight to PLAYING.
                        if (session.player.isPlaying()) {
                            session.setStatus(PlaybackStatus.READY)
                            session.setStatus(PlaybackStatus.PLAYING)
                        }
                    }
                }

                4 -> {
                    // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended
                    val status = when (player.getPlaybackState()) {
                        2 -> PlaybackStatus.BUFFERING
                        3 -> PlaybackStatus.READY
                        4 -> {
                            when {
                                // When getMediaItemCount() is zero or negative, an ended state reports IDLE
                                // instead of ENDED.
                                player.getMediaItemCount() > 0 -> PlaybackStatus.ENDED
                                else -> PlaybackStatus.IDLE
                            }
                        }
                        1 -> {
                            // An idle state keeps an ERROR or STOPPED status (null means no
                            // change); any other status becomes IDLE.
                            when (session.status) {
                                PlaybackStatus.ERROR -> null
                                PlaybackStatus.STOPPED -> null
                                else -> PlaybackStatus.IDLE
                            }
                        }
                        else -> null
                    }

                    // Null or unchanged results are skipped. For example, state 3 while the
                    // session is already READY makes no call.
                    if (status != null && status != session.status)
                        session.setStatus(status)
                }

                7 -> {
                    // Only the start of playing is handled here; when playing stops, flag 5 or 4
                    // decides the new status.
                    if (player.isPlaying()) {
                        session.setStatus(PlaybackStatus.PLAYING)
                    }
                }

                5 -> {
                    // A stop request is not turned into a pause: STOPPED stays as it is.
                    if (!player.getPlayWhenReady() && session.status != PlaybackStatus.STOPPED) {
                        session.setStatus(PlaybackStatus.PAUSED)
                    }
                }
            }
        }
    }
}

// Turns an error code into a short lowercase name, e.g. "io-file-not-found".
private fun Int.toCodeString(): String {
    val name = when (this) {
        5001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
        5002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
        7000 -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
        7001 -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
        1000 -> "ERROR_CODE_UNSPECIFIED"
        1001 -> "ERROR_CODE_REMOTE_ERROR"
        1002 -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
        1003 -> "ERROR_CODE_TIMEOUT"
        1004 -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
        2000 -> "ERROR_CODE_IO_UNSPECIFIED"
        2001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
        2002 -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
        2003 -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
        2004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
        2005 -> "ERROR_CODE_IO_FILE_NOT_FOUND"
        2006 -> "ERROR_CODE_IO_NO_PERMISSION"
        2007 -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
        2008 -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
        3001 -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
        3002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
        3003 -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
        3004 -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
        4001 -> "ERROR_CODE_DECODER_INIT_FAILED"
        4002 -> "ERROR_CODE_DECODER_QUERY_FAILED"
        4003 -> "ERROR_CODE_DECODING_FAILED"
        4004 -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
        4005 -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
        6000 -> "ERROR_CODE_DRM_UNSPECIFIED"
        6001 -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
        6002 -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
        6003 -> "ERROR_CODE_DRM_CONTENT_ERROR"
        6004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
        6005 -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
        6006 -> "ERROR_CODE_DRM_SYSTEM_ERROR"
        6007 -> "ERROR_CODE_DRM_DEVICE_REVOKED"
        6008 -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
        else -> if (this >= 1000000) "custom error code" else "invalid error code"
    }
    // Unlisted codes pass through unchanged, since they have no prefix and no underscores. For
    // example, 42 gives "invalid error code" and 1000000 gives "custom error code".
    return name.replace("ERROR_CODE_", "").lowercase(Locale.ROOT).replace("_", "-")
}
