/*
 * Each test wraps one object in MultiCallbackAdapter, imported as M, together with a leading
 * integer. It then calls one entry point and checks the returned value or the effect on the
 * wrapped object. The cases cover cache keys, rich keyboard content, track lists, search view
 * closing, session metadata and commands, GIF decoding, codec scoring, bitmap limits and analytics
 * callbacks. The shared fields hold the main-looper handler, the unset time value and the metadata
 * key prefix.
 */
package app.media

import android.app.usage.UsageStatsManager
import android.content.ClipDescription
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContentInfo
import android.view.inputmethod.InputContentInfo
import app.media.MultiCallbackAdapter as M
import cb.BackPressOverrider
import com.doublesymmetry.trackplayer.service.MusicService
import com.drpogodin.reactnativefs.ReactNativeFsModule
import com.facebook.animated.gif.GifImage
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper as Events
import events.ViewEvent
import io.appmetrica.analytics.impl.PermissionRequestLog
import io.appmetrica.analytics.impl.ActivationBarrierWaiter
import io.appmetrica.analytics.impl.UsageStatsReader
import java.io.IOException
import java.nio.ByteBuffer
import l8.MediaItem
import l8.SimplePlayer
import l8.MediaMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import Z3.Controller
import Z3.MediaControllerConnection
import Z3.SessionPlayer
import Z3.ControllerInfo
import Z3.SessionCommand
import Z3.SessionCommands
import Z3.MediaSessionImpl

@RunWith(RobolectricTestRunner::class)
class MultiCallbackAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Fed to the notification as an unknown duration, and expected in both vsync fields when no
     * display is given.
     */
    private val unset = -9223372036854775807L
    private val main = Handler(Looper.getMainLooper())
    private val md = "android.media.metadata."

    @Test
    fun keyPredicateMatchesItsUri() {
        val u = Uri.parse("https://x/a.png")
        val key = object : q5.CacheKey { override fun a(uri: Uri) = uri == u }
        // apply returns the key's answer for the wrapped URI, so only the matching URI gives true.
        assertTrue(M(0, u).apply(key))
        assertFalse(M(0, Uri.parse("https://x/b.png")).apply(key))
    }

    private val content = InputContentInfo(Uri.parse("content://media/1"), ClipDescription("i", arrayOf("image/png")))

    @Test
    fun imeContentReachesTheViewWithItsInfo() {
        var got: ContentInfo? = null
        val v = q.RichContentEditText(app).apply { setOnReceiveContentListener(arrayOf("image/*")) { _, c -> got = c; null } }
        val opts = Bundle().apply { putString("k", "v") }
        // The listener receives a ContentInfo with the content URI, source 2, the original
        // InputContentInfo under the extra key, and the caller's options.
        assertTrue(M(0, v).b(b6.b_2(g2.InputContentInfoCompat(content)), 1, opts))
        val c = got!!
        assertEquals(Uri.parse("content://media/1"), c.clip.getItemAt(0).uri)
        assertEquals(2, c.source)
        assertSame(content, c.extras!!.getParcelable<InputContentInfo>("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        assertEquals("v", c.extras!!.getString("k"))
        // The extra went into a copy, so the caller's bundle still holds only "k".
        assertEquals(setOf("k"), opts.keySet())
    }

    @Test
    fun imeContentIsRejectedWhenPermissionFails() {
        val h = object : g2.InputContentInfoCompat(content) { override fun e() = error("no") }
        // When e throws, b answers false instead of passing the error on.
        assertFalse(M(0, q.RichContentEditText(app)).b(b6.b_2(h), 1, null))
    }

    @Test
    fun trackInfosOnePerTrack() {
        val p = k3.TrackSelectionParameters()
        val g = J2.TrackGroup(J2.Format(), J2.Format())
        val l = M(0, p).c(1, g, intArrayOf(4, 3)).map { it as k3.TrackInfo }
        // Entry i pairs position i with the i-th int, so [4, 3] gives (0, 4) and (1, 3). Every
        // entry shares 1, the group g and the parameters p.
        assertEquals(listOf(0 to 4, 1 to 3), l.map { it.c to it.e })
        assertTrue(l.all { it.a == 1 && it.b === g && it.d === p })
    }

    @Test
    fun closeRunsThePendingBackCallbackOnce() {
        var n = 0
        val s = cb.CustomSearchView(BackPressOverrider {}).apply { G0.a = true; G0.d = H6.BackPressedCallback { n++ } }
        assertFalse(M(7, s).d())
        s.E0 = object : q.OnCloseListener { override fun d() = true }
        assertTrue(M(7, s).d())
        // Across both d calls, the pending callback runs once in total.
        assertEquals(1, n)
    }

    @Test
    fun searchBarCloseGoesToJavaScript() {
        val b = cb.SearchBarView(ReactContext(app)).apply { id = 8 }
        assertFalse(M(0, b).d())
        // d answers false and dispatches one topClose event carrying the view id 8.
        assertEquals(listOf("topClose" to 8), Events.f(b.context as ReactContext).events.map { (it as ViewEvent).name to it.viewId })
    }

    /**
     * Builds a notification manager over a one-item player with the given duration and optional
     * AudioItem. "Live" and "LP" go on the item metadata, and "Ann" and "Song" on the manager.
     */
    private fun notification(duration: Long, item: d5.AudioItem?) = SimplePlayer().let { p ->
        val meta = MediaMetadata(null, null, null, null, null).apply { f = "Live"; c = "LP" }
        p.setItems(listOf(MediaItem(d5.AudioItemHolder().apply { a = item }).apply { d = meta }))
        p.duration = duration
        e5.MediaNotificationManager(Robolectric.setupService(MusicService::class.java)).apply { b = p; artist = "Ann"; title = "Song" }
    }

    @Test
    fun sessionMetadataFromTheNotification() {
        val n = notification(180000, null)
        val b = M(0, f5.NotificationManagerHolder(n)).e(n.b).bundle
        val keys = listOf("ARTIST", "TITLE", "DISPLAY_TITLE", "DISPLAY_SUBTITLE", "ALBUM")
        // The bundle holds exactly these five keys plus DURATION. The title also fills
        // DISPLAY_TITLE, and "Live" and "LP" fill the subtitle and album.
        assertEquals((keys + "DURATION").map { md + it }.toSet(), b.keySet())
        assertEquals(listOf("Ann", "Song", "Song", "Live", "LP"), keys.map { b.getCharSequence(md + it).toString() })
        assertEquals(180000L, b.getLong(md + "DURATION"))
    }

    @Test
    fun unknownDurationTakesTheItemsAndTheNotificationsWins() {
        val n = notification(unset, d5.AudioItem("A", 5000))
        // With the duration unset, the item's 5000 is used.
        assertEquals(5000L, M(0, f5.NotificationManagerHolder(n)).e(n.b).bundle.getLong(md + "DURATION"))
        n.p = d5.AudioItem(null, 7000)
        // Once n.p is set, its 7000 wins over the item's value.
        assertEquals(7000L, M(0, f5.NotificationManagerHolder(n)).e(n.b).bundle.getLong(md + "DURATION"))
        // With no duration and no item at all, DURATION is -1.
        assertEquals(-1L, M(0, f5.NotificationManagerHolder(notification(unset, null))).e(n.b).bundle.getLong(md + "DURATION"))
    }

    @Test
    fun playerTaskRunsAndRepliesSuccess() {
        val got = ArrayList<SessionPlayer>()
        val task = M(0, M(0, M2.ValueConsumer<SessionPlayer> { got += it }))
        val s = MediaSessionImpl(SessionPlayer(SimplePlayer()), main)
        val c = ControllerInfo("x")
        // The task passes the session's player to the consumer, records result code 0 under
        // sequence 7, and returns ImmediateFuture.b.
        assertSame(ya.ImmediateFuture.b, task.run(s, c, 7))
        assertEquals(listOf(s.player), got)
        assertEquals(0, c.results[7]!!.resultCode)
        s.released = true
        task.run(s, c, 8)
        assertEquals(1, got.size)
        // After release, the consumer is not called and no result is stored for 8.
        assertFalse(8 in c.results)
    }

    @Test
    fun gifDecodesAndTheReferenceCloses() {
        val f = AnimatedFactoryV2Impl(false)
        val gif = ByteBuffer.wrap("GIF89a".toByteArray() + byteArrayOf(3, 0, 2, 0))
        val ref = n6.ValueRef(w6.PooledByteBuffer(gif, 0, 10))
        val r = M(0, f).h(u6.EncodedImage().apply { a = ref; k = "gif" }, 10, u6.QualityInfo(), o6.ImageDecodeOptions(null))
        // The header buffer is expected to decode as a 3 by 2 GIF, tagged "gif".
        assertEquals(3 to 2, (r.a as GifImage).let { it.width to it.height })
        assertEquals("gif", r.b)
        // The count is back to 1, so any reference taken while decoding was closed.
        assertEquals(1, ref.refs())
    }

    @Test(expected = UnsupportedOperationException::class)
    fun noDecoderNoDecode() {
        val d = i6.AnimatedImageFactory.b
        i6.AnimatedImageFactory.b = null
        try {
            M(0, AnimatedFactoryV2Impl(false)).h(u6.EncodedImage(), 0, u6.QualityInfo(), o6.ImageDecodeOptions(null))
        } finally {
            // Restores the static decoder so that later tests still find it.
            i6.AnimatedImageFactory.b = d
        }
    }

    @Test
    fun newExtrasRetellOnlyChangedButtons() {
        var told = 0
        val a = SessionCommand(Bundle(), "a")
        val c = MediaControllerConnection(Controller(main, object : Controller.Listener { override fun r() { told++ } }),
            listOf(a, SessionCommand(Bundle(), "b")), SessionCommands(listOf(a)), J2.PlayerCommands.EMPTY, 1)
        val x = Bundle().apply { putBoolean(MediaControllerConnection.NEXT, true) }
        // The first bundle notifies the listener once and is stored as c.I.
        M(0, x).run(c)
        assertEquals(1, told)
        assertSame(x, c.I)
        M(0, Bundle()).run(c)
        M(0, Bundle()).run(c)
        assertEquals(listOf(a), c.t)
        // Of the two empty bundles, only the first triggers a notice, and c.t is left holding only
        // a.
        assertEquals(2, told)
        c.connected = false
        M(0, x).run(c)
        // A disconnected controller is not notified.
        assertEquals(2, told)
    }

    @Test
    fun eventsReachTheirListeners() {
        val g = m8.PlaybackStats().apply { x = 1; y = 2 }
        val e = M(0, T2.DecoderCounters(3, 5))
        e.invoke(g)
        e.invoke(g)
        // Each call adds 3 and 5, so two calls take x from 1 to 7 and y from 2 to 12.
        assertEquals(7 to 12, g.x to g.y)
        M(m8.EventTime(), Q8.j_2(), Q8.MediaLoadData(2), IOException(), false).invoke(g)
        assertEquals(2, g.v)
        val meta = MediaMetadata("t", null, null, null, null)
        var seen: MediaMetadata? = null
        M(20, l8.p_2(l8.p_2.State(meta))).invoke(object : l8.PlayerEventListener { override fun C(mediaMetadata: MediaMetadata) { seen = mediaMetadata } })
        // The listener's C receives the state's metadata object itself.
        assertSame(meta, seen)
    }

    @Test
    fun frameTimingFollowsTheDisplay() {
        val h = o9.VideoFrameReleaseHelper()
        M(0, h).j(app.getSystemService(DisplayManager::class.java).getDisplay(0))
        // The offset is four fifths of the frame duration, truncated: 16666666 × 4 / 5 =
        // 13333332.8, which gives 13333332.
        assertEquals(16666666L to 13333332L, h.vsyncDurationNs to h.vsyncOffsetNs)
        M(0, h).j(null)
        // Without a display, both fields go back to unset.
        assertEquals(unset to unset, h.vsyncDurationNs to h.vsyncOffsetNs)
    }

    @Test
    fun pickedFileAnswersThePendingPick() {
        val p = PromiseImpl()
        val fs = ReactNativeFsModule(ReactApplicationContext(app))
        fs.pending = p
        M(0, fs).m(Uri.parse("file:///a"))
        // The picked URI's string resolves the pending promise.
        assertEquals(listOf<Any?>("file:///a"), p.results)
    }

    @Test
    fun providesItsTarget() {
        val l = l9.L_2()
        assertSame(l, M(0, l).x())
    }

    @Test
    fun codecScoresByMimeAndSupport() {
        val f = J2.Format().apply { n = "video/avc" }
        assertEquals(1, M(0, f).a(c3.CodecInfo("video/avc", true, true)))
        assertEquals(0, M(0, f).a(c3.CodecInfo("audio/mp4a-latm", true, true)))
        assertEquals(0, M(0, f).a(c3.CodecInfo("video/avc", true, false)))
        // Scores are 1 only when the MIME matches and both flags hold, except that a dolby-vision
        // format still scores 1 on an HEVC codec.
        assertEquals(1, M(0, J2.Format().apply { n = "video/dolby-vision" }).a(c3.CodecInfo("video/hevc", true, true)))
    }

    @Test
    fun bitmapsDownscaleToTheLimit() {
        val b = M(3, E.BitmapSizeLimit(1000)).apply(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888)) as Bitmap
        // The longer side is capped at 1000 and the ratio kept: 3000 × 1000 / 4000 = 750.
        assertEquals(1000 to 750, b.width to b.height)
        val s = M(3, E.BitmapSizeLimit(1000)).apply(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)) as Bitmap
        // A bitmap already within the limit keeps its size.
        assertEquals(800 to 600, s.width to s.height)
    }

    @Test
    fun analyticsCallbacksReachTheService() {
        val t = ActivationBarrierWaiter()
        M(0, t).onWaitFinished()
        assertEquals(1, t.waits)
        M(0, arrayOf("p")).a()
        assertEquals(listOf("p"), PermissionRequestLog.asked.last())
        // The reader's answer from the usage stats service is expected to come back as 10.
        assertEquals(10, M(0, UsageStatsReader()).apply(app.getSystemService(UsageStatsManager::class.java)))
    }
}
