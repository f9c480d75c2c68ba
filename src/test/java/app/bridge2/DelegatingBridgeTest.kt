/*
 * Pairs DelegatingBridge with one kind of target per test, from reflection descriptors, media
 * sources and notifications to toolbars, pickers, codecs, locks and coroutines. Each test calls
 * one bridge method and reads the outcome back from the target's fields, a shadow or the log.
 */
package app.bridge2

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import com.doublesymmetry.trackplayer.service.MusicService
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import expo.modules.filesystem.FileSystemDirectory
import expo.modules.filesystem.FileSystemFile
import expo.modules.kotlin.views.ComposeFunctionHolder
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec

@RunWith(RobolectricTestRunner::class)
class DelegatingBridgeTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fakes any interface T: each call reaches f with the method name and its argument array,
     * which is null for methods without arguments.
     */
    private inline fun <reified T> proxy(crossinline f: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> f(m.name, a) } as T

    /**
     * Player with one item whose only non-null metadata field is Shown, so the notification test
     * can tell where a text comes from.
     */
    private fun player(item: l8.MediaItem) = l8.SimplePlayer().apply {
        setItems(listOf(item))
        setMetadata(l8.MediaMetadata(null, null, null, "Shown", null))
    }

    @Test
    fun callableFromDescriptor() {
        val c = he.KDeclarationContainerImpl(String::class.java)
        val b = DelegatingBridge(c)
        // With the mutable flag, one non-null receiver is expected to give a one-receiver property
        // and two non-null receivers a two-receiver one.
        assertTrue(b.x(qe.PropertyDescriptor(Any(), null, true), null) is he.KMutableProperty1Impl)
        assertTrue(b.x(qe.PropertyDescriptor(1, 2, true), null) is he.KMutableProperty2Impl)
        // The exact class is compared, so a subclass of KProperty0Impl would fail; no receivers
        // and no mutable flag give a read-only zero-receiver property.
        assertEquals(he.KProperty0Impl::class.java, b.x(qe.PropertyDescriptor(null, null, false), null)!!.javaClass)
        assertTrue(b.x(qe.PropertyDescriptor(1, 2, false), null) is he.KProperty2Impl)
        val f = qe.PropertyGetterDescriptor()
        // The function wrapper keeps the very descriptor it came from in its field b; a null first
        // argument to k gives null.
        assertSame(f, (b.h(f, null) as he.KFunctionImpl).b)
        assertNull(b.k(null, qe.A_2()))
    }

    @Test
    fun timeOffsetCallback() {
        val src = T8.DashSource()
        val b = DelegatingBridge(T8.DashSntpCallback(src))
        val l = object : l9.Loadable {}
        // The flag is static, so each phase sets it: while it is false, the call logs one error
        // under DashMediaSource and still processes the manifest once.
        n9.SntpClientState.j = false
        b.B(l, 0, 0)
        assertEquals(1, ShadowLog.getLogsForTag("DashMediaSource").count { it.type == Log.ERROR })
        assertEquals(1, src.manifestProcessed)
        n9.SntpClientState.j = true
        // Once the flag is true, the offset 42 held in the shared state reaches the source as a
        // Long.
        n9.SntpClientState.elapsedRealtimeOffsetMs = 42
        b.B(l, 0, 0)
        assertEquals(42L, src.elapsedRealtimeOffsetMs)
        // A load that fails with IOException gives Loader.e and processes the manifest once more,
        // so 3 counts both successful loads and this failure; two DashMediaSource lines are logged
        // in all.
        assertSame(l9.Loader.e, b.s(l, IOException("x"), 3))
        assertEquals(3, src.manifestProcessed)
        assertEquals(2, ShadowLog.getLogsForTag("DashMediaSource").size)
    }

    @Test
    fun animatedBackendSharesUtil() {
        val f = AnimatedFactoryV2Impl(true)
        val b = DelegatingBridge(f)
        // One factory gives two backends, one for a 4 by 4 frame and one for an empty rectangle;
        // both hold the same object in a, and the second reports d as true.
        val one = b.C(h6.AnimatedImageResult(), Rect(0, 0, 4, 4))
        val two = b.C(h6.AnimatedImageResult(), Rect())
        assertNotNull(one.a)
        assertSame(one.a, two.a)
        assertTrue(two.d)
    }

    @Test
    fun notificationDescription() {
        val n = e5.MediaNotificationManager(Robolectric.setupService(MusicService::class.java))
        val b = DelegatingBridge(n)
        val holder = d5.AudioItemHolder()
        val p = player(l8.MediaItem(holder))
        // Before any title is set, the first text is empty rather than null.
        assertEquals("", b.j(p))
        // With title and artist set on the manager and g cleared, j and l return them, r returns
        // the player's Shown, and G gives null.
        n.title = "T"; n.artist = "A"; n.g = null
        assertEquals("T", b.j(p))
        assertEquals("A", b.l(p))
        assertEquals("Shown", b.r(p))
        assertNull(b.G(p))
        // Writes a real 2 by 2 PNG, so the artwork address points at a file that decodes.
        val art = File.createTempFile("art", ".png")
        art.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        n.artworkUrl = Uri.fromFile(art).toString()
        n.m = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // The first call returns the manager's bitmap m at once, and the decoded artwork arrives
        // later in holder.b on another thread; the loop waits up to 100 times 50 ms, about five
        // seconds.
        assertSame(n.m, b.E(p, u9.BitmapCallback(0)))
        var tries = 0
        while (holder.b == null && tries++ < 100) Thread.sleep(50)
        assertNotNull(holder.b)
        // Once holder.b is set, the same call returns it instead of m.
        assertSame(holder.b, b.E(p, u9.BitmapCallback(0)))
    }

    @Test
    fun toolbarMenuCallback() {
        val calls = ArrayList<String>()
        // Logs every callback with its first argument; onPanelClosed returns nothing, while the
        // other methods return boolean and could not unbox a null, so they get true.
        val cb = proxy<Window.Callback> { m, a -> calls += "$m ${a?.get(0)}"; if (m == "onPanelClosed") null else true }
        val menu = proxy<p.MenuBuilder> { _, _ -> null }
        val t = Toolbar(app)
        val b = DelegatingBridge(k.ToolbarActionBar(t, cb))
        b.J(menu)
        // With the overflow menu closed, the call prepares panel 0 and then opens menu 108, in
        // that order.
        assertEquals(listOf("onPreparePanel 0", "onMenuOpened 108"), calls)
        calls.clear()
        t.showOverflowMenu()
        // Once the overflow menu is showing, the same call only reports panel 108 closed.
        b.J(menu)
        assertEquals(listOf("onPanelClosed 108"), calls)
    }

    @Test
    fun entriesByFirstTimestamp() {
        val m = LinkedHashMap<Any?, Any?>()
        val b = DelegatingBridge(m)
        val first = p3.j_2(longArrayOf(1000, 2000))
        // Entries are keyed by their first timestamp: the second entry also starts at 1000 and
        // leaves the first in place, and an entry with no timestamps adds nothing.
        b.addEntry(first)
        b.addEntry(p3.j_2(longArrayOf(1000)))
        b.addEntry(p3.j_2(longArrayOf()))
        assertEquals(mapOf(1000L to first), m)
    }

    @Test
    fun typeGuard() {
        DelegatingBridge(o0.p_2()).reset()
        // With no target, reset throws NullPointerException, and with a String target it throws
        // ClassCastException, so it needs a p_2 target.
        assertThrows(NullPointerException::class.java) { DelegatingBridge().reset() }
        assertThrows(ClassCastException::class.java) { DelegatingBridge("x").reset() }
    }

    @Test
    fun pickerResult() {
        val b = DelegatingBridge(Cc.FileSystemModule(Cc.AppContext(Cc.ContextHolder(app))))
        val file = fc.FilePickerOptions(fc.PickedEntryType.FILE)
        val uri = Uri.parse("content://a/1")
        // Result code -1 with one data URI gives a single FileSystemFile and a persisted
        // permission for that URI, taken from the intent's flags.
        val r = b.parsePickedFiles(file, -1, Intent().setData(uri).setFlags(0x41)) as fc.PickedFiles
        assertEquals(uri, (r.a.single() as FileSystemFile).uri)
        assertEquals(uri, app.contentResolver.persistedUriPermissions.single().uri)
        // Result code 0, and -1 without an intent, both give the single PickerCancelled.a marker.
        assertSame(fc.PickerCancelled.a, b.parsePickedFiles(file, 0, Intent()))
        assertSame(fc.PickerCancelled.a, b.parsePickedFiles(file, -1, null))
        val clip = ClipData.newRawUri("", Uri.parse("content://a/2"))
        clip.addItem(ClipData.Item("text"))
        clip.addItem(ClipData.Item(Uri.parse("content://a/3")))
        val dirs = b.parsePickedFiles(fc.FilePickerOptions(fc.PickedEntryType.DIRECTORY), -1, Intent().apply { clipData = clip }) as fc.PickedFiles
        assertEquals(listOf("content://a/2", "content://a/3"), dirs.a.map { (it as FileSystemDirectory).uri.toString() })
    }

    @Test
    fun pickerWithoutContext() {
        val b = DelegatingBridge(Cc.FileSystemModule(Cc.AppContext(Cc.ContextHolder(null))))
        // Without an Android context, parsing fails with IllegalArgumentException and this exact
        // message.
        val e = assertThrows(IllegalArgumentException::class.java) {
            b.parsePickedFiles(fc.FilePickerOptions(fc.PickedEntryType.FILE), -1, Intent().setData(Uri.parse("content://a/1")))
        }
        assertEquals("React Application Context is null", e.message)
    }

    @Test
    fun defineComposableFunction() {
        val d = Fe.d_2()
        // Defining onTap returns a member named onTap and records under that name a
        // composable-function type, paired with the built-in entry keyed by String and false.
        val r = DelegatingBridge(d).defineProperty(ee.PropertyDefinition("onTap")) as Uc.DefinedMember
        assertEquals("onTap", r.a)
        val (compose, string) = d.functions.getValue("onTap")
        assertEquals(ComposeFunctionHolder::class, compose.a.a)
        assertSame(Mc.BuiltInTypes.a[Pair(String::class, false)], string)
    }

    @Test
    fun emojiLoaderRunsOnItsThread() {
        val done = CountDownLatch(1)
        var thread = ""
        var error: Throwable? = null
        // Loading runs on a thread named EmojiCompatInitializer and fails there, because the test
        // has no font provider; the latch waits up to five seconds and makes the callback's writes
        // to thread and error visible after await.
        DelegatingBridge(app).a(object : K2.EmojiMetadataLoadCallback() {
            override fun onLoaded(metadata: Any) = done.countDown()
            override fun onFailed(e: Throwable) {
                thread = Thread.currentThread().name; error = e; done.countDown()
            }
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("EmojiCompatInitializer", thread)
        assertEquals("EmojiCompat font provider not available on this device.", error!!.message)
    }

    @Test
    fun codecEnqueuer() {
        // The fake decoder copies each input buffer to its output, so the output shows the 10
        // bytes and the 5000 µs timestamp that went in through the bridge.
        ShadowMediaCodec.addDecoder("dec", ShadowMediaCodec.CodecConfig(64, 64) { i, o -> o.put(i) })
        val c = MediaCodec.createByCodecName("dec")
        c.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0)
        c.start()
        val i = c.dequeueInputBuffer(0)
        c.getInputBuffer(i)!!.put(ByteArray(10))
        DelegatingBridge(c).c(i, 10, 0, 5000L)
        val info = MediaCodec.BufferInfo()
        // Spins until an output buffer is ready; a negative result means none is ready yet.
        while (c.dequeueOutputBuffer(info, 0) < 0) Unit
        assertEquals(5000L, info.presentationTimeUs)
        assertEquals(10, info.size)
    }

    @Test
    fun pageForward() {
        // v is set up with c(2, false), and the forward call then leaves t on item 3.
        val v = q4.ViewPager(app).apply { c(2, false) }
        val t = q4.ViewPager(app)
        assertTrue(DelegatingBridge(ne.PagerAccessibilityProvider(t)).f(v))
        assertEquals(3, t.currentItem)
        t.r = false
        // With t.r cleared, a forward call on t leaves it on item 3.
        DelegatingBridge(ne.PagerAccessibilityProvider(t)).f(t)
        assertEquals(3, t.currentItem)
    }

    @Test
    fun registersDefaultDisplay() {
        var id = -1
        // The listener has the default display, id 0, by the time i returns, without the looper
        // being idled.
        DelegatingBridge(app.getSystemService(WindowManager::class.java)).i(object : Z3.VideoDisplayListener {
            override fun j(display: android.view.Display?) { id = display!!.displayId }
        })
        assertEquals(0, id)
    }

    @Test
    fun lockAdapter() {
        val l = ReentrantLock()
        val b = DelegatingBridge(l)
        b.lock()
        assertTrue(l.isHeldByCurrentThread)
        b.unlock()
        assertFalse(l.isLocked)
    }

    @Test
    fun resultResumesOnlyWhileActive() {
        val v = runBlocking {
            suspendCancellableCoroutine<Any?> {
                val b = DelegatingBridge(sf.AwaitingContinuation(it))
                // The first m resumes the coroutine with v; the second is expected to be dropped,
                // since resuming a continuation twice throws.
                b.m("v")
                b.m("w")
            }
        }
        assertEquals("v", v)
    }

    @Test
    fun classSupertypes() {
        val a = ne.ClassDescriptor(emptyList())
        val b = ne.ClassDescriptor(emptyList())
        val b2 = ne.ClassDescriptor(emptyList())
        val t = object : ne.ClassifierDescriptor { override fun a() = this }
        fun type(c: ne.ClassifierDescriptor) = df.KotlinType(df.TypeConstructor(c, emptyList()))
        // The supertypes are a, t and b: t is not a ClassDescriptor and is dropped, a has no
        // mapping and stays, and b is replaced by b2.
        val node = ne.ClassDescriptor(listOf(type(a), type(t), type(b)))
        assertEquals(listOf(a, b2), DelegatingBridge(me.ClassDescriptorMapper(mapOf(b to b2))).n(node))
    }

    @Test
    fun carouselSnapPosition() {
        val b = DelegatingBridge(j0.CarouselPageSize(mutableStateOf(j0.KeylineStrategy(50, intArrayOf(0, 10), intArrayOf(90)))))
        // With 5 items, index 1 lines up with start value 10, index 2 with the middle value 50,
        // and index 4, the last, with the one end value 90.
        assertEquals(10, b.o(0, 0, 0, 0, 1, 5))
        assertEquals(50, b.o(0, 0, 0, 0, 2, 5))
        assertEquals(90, b.o(0, 0, 0, 0, 4, 5))
    }

    @Test
    fun memoryCacheEntrySize() {
        val inner = object : n6.CacheValueSizer { override fun p(item: Any?) = if (item == "V") 4096 else 0 }
        // The entry's size is the size of its value: the inner sizer sees V, not the entry, and
        // gives 4096.
        assertEquals(4096, DelegatingBridge(n6.LruCountingMemoryCache(), inner).p(n6.CacheEntry("k", n6.ValueRef("V"))))
    }

    @Test
    fun fontLoaded() {
        val h = ea.CollapsingTextHelper()
        val b = DelegatingBridge(h)
        b.z(Typeface.DEFAULT)
        b.z(Typeface.DEFAULT)
        // Two loads of the same typeface leave h.b at 1.
        assertEquals(1, h.b)
    }
}
