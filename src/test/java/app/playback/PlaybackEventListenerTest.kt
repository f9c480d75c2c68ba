/*
 * Tests PlaybackEventListener in two ways: through events that SimplePlayer raises on a two-item
 * player and through direct calls on l. Effects are read from the session hub's replayCache and
 * from session fields such as positionMs, errorInfo and status. The Unconfined dispatcher means
 * the hub already holds each event when the next line runs.
 */
package app.playback

import app.flow.MetadataUpdateTask
import app.hub.SessionUpdateTask
import app.metadata.MetadataTask
import app.model.EventCode
import app.model.ItemEvent
import app.model.PlaybackChange
import app.model.PlaybackErrorInfo
import app.model.PlaybackStatus
import app.model.PlaybackStatus.ERROR
import app.model.PlaybackStatus.IDLE
import app.model.PlaybackStatus.LOADING
import app.model.PlaybackStatus.PAUSED
import app.model.PlaybackStatus.PLAYING
import app.model.PlaybackStatus.READY
import app.model.PlaybackStatus.STOPPED
import app.model.PositionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import l8.MediaItem
import l8.MediaMetadata
import l8.PlaybackException
import l8.PositionInfo
import l8.SimplePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackEventListenerTest {
    private val p = SimplePlayer().apply { setItems(listOf(MediaItem(null), MediaItem(null))) }
    private val s = PlaybackSession(p, CoroutineScope(Dispatchers.Unconfined))
    private val l = PlaybackEventListener(s)

    private fun sent() = s.hub.events.replayCache

    @Test
    fun metadataGoesToTheHub() {
        val m = G8.TimedMetadata()
        val md = MediaMetadata("t", null, null, "d", null)
        l.t(m)
        p.setMetadata(md)
        // The MetadataTask from t comes before the MetadataUpdateTask from the player's metadata.
        assertEquals(listOf(MetadataTask(m), MetadataUpdateTask(md)), sent())
    }

    @Test
    fun playWhenReadyChanges() {
        p.play()
        l.onPlayWhenReadyChanged(5, false)
        val changes = sent().filterIsInstance<SessionUpdateTask>().map { it.update }
        // play and the direct call with reason 5 each add one PlaybackChange.
        assertEquals(listOf(PlaybackChange(true, false), PlaybackChange(false, true)), changes)
    }

    @Test
    fun discontinuityKeepsTheOldPosition() {
        p.seekTo(42000)
        p.seekToDefaultPosition(1)
        // The item jump keeps positionMs at the 42000 it had before the jump.
        assertEquals(42000L, s.positionMs)
        assertEquals(2, sent().count { it == EventCode(14) })
        // A direct discontinuity with reason 6 stores the old position, 7, and adds no
        // EventCode(14).
        l.onPositionDiscontinuity(PositionInfo(0, 7), PositionInfo(0, 0), 6)
        assertEquals(7L, s.positionMs)
        assertEquals(2, sent().count { it == EventCode(14) })
    }

    @Test
    fun timelineChangesEmitTheOldPosition() {
        s.positionMs = 42000
        s.positionTracker.i(5)
        s.positionResetPending = true
        p.clearMediaItems()
        l.onTimelineChanged(p.getCurrentTimeline(), 1)
        l.onTimelineChanged(p.getCurrentTimeline(), 4)
        // With a reset pending, reason 1 emits an ItemEvent and a PositionEvent at 42000, and
        // reason 4 adds neither. The tracker is then cleared.
        assertEquals(listOf(ItemEvent(42000), PositionEvent(42000)), sent().filter { it is ItemEvent || it is PositionEvent })
        assertNull(s.positionTracker.position)
    }

    @Test
    fun errorsAreNamedAndSetTheStatus() {
        p.prepare()
        p.fail(PlaybackException("gone", 2005))
        val info = PlaybackErrorInfo("io-file-not-found", "gone")
        // Code 2005 is named "io-file-not-found". The error info and ERROR are the last two
        // events.
        assertEquals(info, s.errorInfo)
        assertEquals(listOf(SessionUpdateTask(info), ERROR), sent().takeLast(2))
        assertEquals(ERROR, s.status)
        val names = listOf(4003, 42, 1000001).map { l.onPlayerError(PlaybackException(null, it)); s.errorInfo!!.code }
        // 42 gives "invalid error code" and 1000001 gives "custom error code".
        assertEquals(listOf("decoding-failed", "invalid error code", "custom error code"), names)
    }

    @Test
    fun statusFollowsThePlayer() {
        p.prepare()
        p.play()
        p.pause()
        p.setItems(listOf(MediaItem(null)))
        p.clearMediaItems()
        // The player's state changes map onto these statuses in order.
        assertEquals(listOf(READY, PLAYING, PAUSED, LOADING, IDLE), sent().filterIsInstance<PlaybackStatus>())
    }

    @Test
    fun stoppedStaysStopped() {
        p.prepare()
        p.play()
        // Once status is set to STOPPED, the player's stop and pause leave it at STOPPED.
        s.setStatus(STOPPED)
        p.stop()
        p.pause()
        assertEquals(STOPPED, s.status)
    }
}
