/*
 * Checks that the callback taken from a PlaybackSession's connector drives a three-item
 * SimplePlayer and reports to the session hub. It covers transport, rating, custom command, custom
 * action, player event and media button paths. JUnit makes a new test-class instance per test, so
 * p, s, o and cb are fresh each time, and fields set on o (j, n, d, e, g) reach only that test.
 * The Unconfined dispatcher runs session coroutine work inline, so each assert sees the effect of
 * the call before it.
 */
package app.media.callback

import android.content.Intent
import android.support.v4.media.RatingCompat
import android.view.KeyEvent
import app.playback.PlaybackSession
import com.doublesymmetry.trackplayer.service.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import l8.MediaItem
import l8.MediaMetadata
import l8.PlayerEngine
import l8.SimplePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerSessionCallbackTest {
    /**
     * Three items give the queue calls valid indices 0 to 2 to move between.
     */
    private val p = SimplePlayer().apply { setItems(List(3) { MediaItem(null) }) }
    private val s = PlaybackSession(p, CoroutineScope(Dispatchers.Unconfined))
    private val o = s.connector
    private val cb = o.m

    @Test
    fun transportControlsDriveThePlayer() {
        cb.W()
        assertTrue(p.isPlaying())
        cb.T()
        cb.t0(30000)
        cb.P()
        cb.q0()
        // From 30000, the combined effect of P and q0 is asserted as 40000.
        assertEquals(40000L, p.getCurrentPosition())
        cb.E0(3)
        cb.H0(2)
        cb.x0(2f)
        // The later call with -1f leaves the speed at 2f, so a negative speed is not applied.
        cb.x0(-1f)
        assertEquals(listOf(false, 2, true, 2f), listOf(p.getPlayWhenReady(), p.repeatMode(), p.shuffled(), p.f().speed))
        cb.Q0(1)
        // The index checks that follow only hold once a QueueNavigator is attached to the
        // connector.
        o.j = QueueNavigator()
        cb.Q0(7)
        cb.K0()
        assertEquals(1, p.getCurrentMediaItemIndex())
        cb.Q0(2)
        cb.N0()
        assertEquals(1, p.getCurrentMediaItemIndex())
        // With n set, T0 leaves the player in state 1 with no items, as the assert below shows.
        o.n = true
        cb.T0()
        assertEquals(listOf(1, 0), listOf(p.getPlaybackState(), p.getMediaItemCount()))
    }

    @Test
    fun playRestartsAnEndedPlayerAndGatesHold() {
        val e = SimplePlayer().apply { prepare(); setItems(listOf(MediaItem(null))) }
        val c = PlaybackSession(e, CoroutineScope(Dispatchers.Unconfined)).connector
        c.m.W()
        assertEquals(listOf(3, true), listOf(e.getPlaybackState(), e.isPlaying()))
        // Clearing actions gates the next calls, so T and E0 change nothing: playWhenReady stays
        // true and repeat mode stays 0.
        c.actions = 0
        c.m.T()
        c.m.E0(1)
        assertEquals(listOf(true, 0), listOf(e.getPlayWhenReady(), e.repeatMode()))
        // This uses the class-level cb and p, not c, so that player's index stays at 0.
        cb.K0()
        assertEquals(0, p.getCurrentMediaItemIndex())
    }

    @Test
    fun ratingGoesToTheSession() {
        val r = RatingCompat(2, 1f)
        cb.B0(r)
        cb.C0(r, null)
        // B0 and C0 each emit one ExternalRating that carries the same RatingCompat instance,
        // which gives a count of 2.
        assertEquals(2, s.hub.events.replayCache.count { it is d5.ExternalRating && it.a === r })
    }

    @Test
    fun customCommandsStopAtTheFirstHandler() {
        val seen = ArrayList<String>()
        fun h(name: String, done: Boolean) = object : CommandReceiver {
            override fun a(player: PlayerEngine, command: String?) = done.also { seen += "$name $command" }
        }
        // Handler d returns false, so dispatch goes on to e. Handler e returns true, so f is never
        // called.
        o.d += h("d", false)
        o.e += listOf(h("e", true), h("f", true))
        cb.I("go", null, null)
        assertEquals(listOf("d go", "e go"), seen)
    }

    @Test
    fun customActionsReachTheNotification() {
        val n = e5.MediaNotificationManager(Robolectric.setupService(MusicService::class.java)).apply { events = s.hub }
        o.g["like"] = e5.CustomActionReceiver(n)
        cb.N("like")
        // No receiver is registered for "x", so the last hub event stays "like".
        cb.N("x")
        assertEquals("like", s.hub.events.replayCache.last())
        assertEquals(1, o.state)
    }

    @Test
    fun playerEventsInvalidateTheSession() {
        p.setMetadata(MediaMetadata(null, null, null, "Song", null))
        p.setItems(List(12) { MediaItem(null) })
        assertEquals("Song", o.title)
        p.prepare()
        assertEquals(3, o.state)
        val q = QueueNavigator()
        o.j = q
        // Jumping to index 11 of 12 gives the navigator a queue window of 2..11, ten entries, with
        // b on the active index.
        p.seekToDefaultPosition(11)
        assertEquals(11L, q.b)
        assertEquals((2..11).toList(), q.queue)
        // With only two items the window shrinks to 0..1.
        p.setItems(List(2) { MediaItem(null) })
        p.seekToDefaultPosition(1)
        assertEquals(1L, q.b)
        assertEquals(listOf(0, 1), q.queue)
    }

    @Test
    fun mediaButtonsPressKeys() {
        // Wraps an ACTION_DOWN key event in a media-button intent. S returns whether it handled
        // the key.
        fun press(code: Int) = cb.S(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, code)))
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY))
        assertTrue(p.isPlaying())
        assertFalse(press(KeyEvent.KEYCODE_A))
        // An intent that carries no key event is not handled.
        assertFalse(cb.S(Intent("x")))
    }
}
