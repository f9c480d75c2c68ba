package app.model

/** The state of playback, as JavaScript is told it. */
enum class PlaybackStatus { IDLE, LOADING, READY, BUFFERING, PLAYING, PAUSED, STOPPED, ENDED, ERROR }

/** Play-when-ready changed; suppressed when the item's end stopped it. */
data class PlaybackChange(val playWhenReady: Boolean, val suppressed: Boolean)

/** A playback error: its code's name and its message. */
data class PlaybackErrorInfo(val code: String, val message: String?)

/** The current item changed; position is where the last one was left. */
data class ItemEvent(val position: Long)

/** The position jumped; position is where it was before. */
data class PositionEvent(val position: Long)

/** An event posted by its code. */
data class EventCode(val code: Int)
