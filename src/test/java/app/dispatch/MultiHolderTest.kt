package app.dispatch

import android.app.Activity
import android.graphics.Matrix
import android.media.AudioFormat
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ViewManager
import com.sun.net.httpserver.HttpServer
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

class VmA : androidx.lifecycle.ViewModel() {
    var cleared = 0

    override fun a() {
        cleared++
    }
}

class VmB : androidx.lifecycle.ViewModel()

@RunWith(RobolectricTestRunner::class)
class MultiHolderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val act by lazy { Robolectric.buildActivity(Activity::class.java).get() }
    private val src = ne.O_2.c0

    private fun vm(n: String) = object : ViewManager<Any, Any>() {
        override val name = n
    }

    private fun deque(d: Any?) = d as ArrayDeque<Any?>

    @Test fun viewManagersLazyThenEager() {
        val (m1, m2, m3) = listOf("RCTText", "RCTView", "RCTImage").map(::vm)
        val lazy = object : H6.ViewManagerPackage, H6.LazyViewManagerPackage {
            override fun createViewManagers(ctx: ReactApplicationContext) = emptyList<Any>()
            override fun getViewManagerNames(ctx: ReactApplicationContext) = listOf("RCTText")
            override fun createViewManager(ctx: ReactApplicationContext, name: String) = m1.takeIf { name == "RCTText" }
        }
        val broken = object : H6.ViewManagerPackage, H6.LazyViewManagerPackage {
            override fun createViewManagers(ctx: ReactApplicationContext) = emptyList<Any>()
            override fun getViewManagerNames(ctx: ReactApplicationContext): Collection<String>? = null
            override fun createViewManager(ctx: ReactApplicationContext, name: String) = null
        }
        val eager = object : H6.ViewManagerPackage {
            override fun createViewManagers(ctx: ReactApplicationContext) = listOf(m2, m3)
        }
        val h = MultiHolder(arrayListOf(broken, lazy, eager), ReactHostContext(app))
        assertSame(m1, h.G("RCTText"))
        assertSame(m2, h.G("RCTView"))
        assertNull(h.G("Nope"))
        assertEquals(mapOf("RCTText" to m1), h.second)
        assertEquals(setOf("RCTText", "RCTView", "RCTImage"), h.H())
    }

    @Test fun viewModelGetOrCreate() {
        val store = androidx.lifecycle.ViewModelStore()
        val keys = ArrayList<Any?>()
        val f = object : androidx.lifecycle.ViewModelFactory {
            override fun <T : androidx.lifecycle.ViewModel> d(modelClass: ee.ClassReference<T>, extras: C2.CreationExtras): T {
                keys += extras.a[androidx.lifecycle.ViewModelSupport.d]
                return modelClass.a.getDeclaredConstructor().newInstance()
            }
        }
        val h = MultiHolder(store, f, C2.CreationExtras())
        val a1 = h.getViewModel(ee.ClassReference(VmA::class.java), "k")
        assertSame(a1, h.getViewModel(ee.ClassReference(VmA::class.java), "k"))
        assertEquals(listOf("k"), keys)
        val b1 = h.getViewModel(ee.ClassReference(VmB::class.java), "k")
        assertSame(b1, store.a["k"])
        assertEquals(1, a1.cleared)
        val registry = ArrayList<androidx.lifecycle.ViewModel>()
        MultiHolder(store, androidx.lifecycle.SavedStateViewModelFactory(Any(), registry), C2.CreationExtras()).getViewModel(ee.ClassReference(VmB::class.java), "k")
        assertEquals(listOf(b1), registry)
    }

    @Test fun memberAndParameterAnnotations() {
        val col = a4.LegacySplashScreen(act).apply { b = Fe.d_2(); c = HashMap<Any?, Any?>() }
        val map = col.c as Map<*, *>
        val h = MultiHolder(col, Fe.MemberSignature("m(I)V"))
        val x = Me.ClassId("a/X")
        val p = h.visitIndexedAnnotation(1, x, src)!!
        assertEquals(emptyList<Any>(), map[Fe.MemberSignature("m(I)V@1")])
        p.a()
        h.a()
        assertFalse(map.containsKey(Fe.MemberSignature("m(I)V")))
        h.c(x, src)!!.a()
        h.a()
        assertEquals(x, ((map[Fe.MemberSignature("m(I)V")] as List<*>).single() as oe.AnnotationInfo).a)
        assertEquals(1, (map[Fe.MemberSignature("m(I)V@1")] as List<*>).size)
    }

    @Test fun arrayArguments() {
        val loader = Fe.d_2()
        val ann = Me.ClassId("a/Ann")
        val value = Me.DeclarationName("value")
        val type = df.KotlinType(df.TypeConstructor(null, emptyList()))
        loader.annotationClasses[ann] = ne.ClassDescriptor(emptyList()).apply { parameters = listOf(qe.ValueParameterDescriptor(value, type)) }
        val v = loader.N(ann, src, ArrayList())
        val arr = v.o(value)!!
        arr.b(1)
        arr.b(2)
        arr.f(Me.ClassId("a/N"))!!.a()
        arr.a()
        val y = v.b[value] as Re.ArrayValue
        assertEquals(listOf(Re.ConstantValue(1), Re.ConstantValue(2)), y.a.take(2))
        assertEquals(Me.ClassId("a/N"), ((y.a[2] as Re.AnnotationValue).a as oe.AnnotationInfo).a)
        assertSame(type, y.b)
    }

    @Test fun repeatableContainerValuesGoToTheResult() {
        val loader = Fe.d_2()
        val box = Me.ClassId("a/R.Container")
        loader.annotationClasses[box] = ne.ClassDescriptor(emptyList())
        val out = ArrayList<Any?>()
        val arr = loader.N(box, src, out).o(Me.DeclarationName("value"))!!
        arr.f(Me.ClassId("a/R"))!!.a()
        arr.a()
        assertEquals(Me.ClassId("a/R"), (out.single() as oe.AnnotationInfo).a)
    }

    @Test fun classDataLookup() {
        val r = a4.LegacySplashScreen(act).apply { d = listOf("x", "y", "z", "a/B") }
        val k = He.ClassProto(3, emptyList<Any>())
        var asked = 0
        val h = MultiHolder(He.PackageFragmentProto(listOf(k)), r, Ie.MetadataVersion(intArrayOf(1)), Ze.ClassSourceProvider { asked++; src })
        assertSame(k, h.V0(Me.ClassId("a/B"))!!.b)
        assertEquals(1, asked)
        assertNull(h.V0(Me.ClassId("a/C")))
    }

    @Test fun typeAliasChain() {
        val (a, b) = ne.TypeAliasDescriptor("A") to ne.TypeAliasDescriptor("B")
        val c = MultiHolder(MultiHolder(null, a, null, null, 0), b, null, null, 0)
        assertTrue(c.chainContains(a))
        assertTrue(c.chainContains(b))
        assertFalse(c.chainContains(ne.TypeAliasDescriptor("X")))
    }

    @Test fun radialGradient() {
        val pos = MultiHolder(null, null, null, null, 0)
        val stops = arrayListOf(H7.ColorStop(0xFFFF0000.toInt(), 0f), H7.ColorStop(0xFF0000FF.toInt(), 1f))
        val size = H7.KeywordGradientSize(H7.RadialGradientSizeKeyword.CLOSEST_CORNER)
        val e = MultiHolder(H7.RadialGradientShape.ELLIPSE, size, pos, stops)
        val (rx, ry) = e.cornerRadii(50f, 25f, 100f, 50f, H7.RadialGradientSizeKeyword.CLOSEST_CORNER)
        assertEquals(70.71f, rx, 0.01f)
        assertEquals(35.36f, ry, 0.01f)
        assertEquals(70f to 40f, e.sideRadii(30f, 10f, 100f, 50f, H7.RadialGradientSizeKeyword.FARTHEST_SIDE))
        val m = Matrix()
        assertTrue(e.Z0(100f, 50f).getLocalMatrix(m))
        val v = FloatArray(9).also(m::getValues)
        assertEquals(0.5f, v[Matrix.MSCALE_Y], 1e-4f)
        assertEquals(12.5f, v[Matrix.MTRANS_Y], 1e-4f)
        val c = MultiHolder(H7.RadialGradientShape.CIRCLE, size, pos, stops)
        assertEquals(10f to 10f, c.sideRadii(30f, 10f, 100f, 50f, H7.RadialGradientSizeKeyword.CLOSEST_SIDE))
        assertFalse(c.Z0(100f, 50f).getLocalMatrix(m))
    }

    @Test fun keyboardWindowResize() {
        val rc = ReactApplicationContext(app)
        val h = MultiHolder(com.facebook.react.uimanager.ThemedReactContext(rc, app))
        val g = FrameLayout(app).apply { layout(0, 0, 1080, 2340) }
        h.onWindowResized(g)
        h.onWindowResized(g)
        h.onWindowResized(null)
        g.layout(0, 0, 1080, 2000)
        h.onWindowResized(g)
        val d = app.resources.displayMetrics.density
        assertEquals(listOf("KeyboardController::windowDidResize", "KeyboardController::windowDidResize"), rc.jsCalls.map { it[1] })
        assertEquals(mapOf("height" to 2000.0 / d, "width" to 1080.0 / d), (rc.jsCalls[1][2] as WritableMap).toHashMap())
    }

    private fun parse(p: M3.SubtitleParser, data: ByteArray): M3.CuesWithTiming {
        var out: M3.CuesWithTiming? = null
        p.m0(data, 0, data.size, M3.SubtitleOutputOptions()) { out = it }
        return out!!
    }

    private fun bytes(hex: String) = hex.split(" ").map { it.toInt(16).toByte() }.toByteArray()

    private fun pixels(c: L2.SubtitleCue) = c.bitmap!!.let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }

    @Test fun pgsSubtitle() {
        val pal = "14 00 07 00 00 01 80 80 80 FF"
        val obj = "16 00 13 07 80 04 38 00 00 00 00 00 00 00 00 00 00 00 00 C0 00 6C"
        val bmp = "15 00 0D 00 00 00 80 00 00 06 00 02 00 01 01 01"
        val h = MultiHolder(11)
        val out = parse(h, bytes("$pal $obj $bmp 80 00 00"))
        val cue = out.c.single() as L2.SubtitleCue
        assertEquals(C_UNSET, out.a)
        assertArrayEquals(intArrayOf(0xFF808080.toInt(), 0xFF808080.toInt()), pixels(cue))
        assertEquals(0.1f, cue.position, 1e-6f)
        assertEquals(0.1f, cue.line, 1e-6f)
        assertEquals(2 / 1920f, cue.size, 1e-6f)
        assertEquals(2, h.P0())
        assertTrue(parse(h, bytes("$pal $obj $bmp")).c.isEmpty())
    }

    @Test fun vobSubSubtitle() {
        val idx = "size: 720x480\npalette: ff0000, 00ff00, 0000ff, ffffff".toByteArray()
        val pkt = bytes("00 1F 00 08 90 00 A0 00 00 00 00 1F 03 32 10 04 FF FF 05 04 80 49 03 00 31 06 00 04 00 06 FF")
        val out = parse(MultiHolder(listOf(idx)), pkt)
        val cue = out.c.single() as L2.SubtitleCue
        assertEquals(5_000_000L, out.b)
        assertArrayEquals(intArrayOf(0xFF00FF00.toInt(), 0xFF00FF00.toInt(), 0xFF0000FF.toInt(), 0xFF0000FF.toInt()), pixels(cue))
        assertEquals(0.1f, cue.position, 1e-6f)
        assertEquals(2 / 480f, cue.bitmapHeight, 1e-6f)
        assertTrue(parse(MultiHolder(listOf("palette: ff0000".toByteArray())), pkt).c.isEmpty())
    }

    @Test fun dependencyOrder() {
        val h = MultiHolder(12)
        val g = h.second as u.T_2<Any?, Any?>
        g["a"] = arrayListOf("b")
        g["b"] = arrayListOf("c")
        val r = ArrayList<Any?>()
        h.visitDependencies("a", r, HashSet())
        assertEquals(listOf("c", "b", "a"), r)
        g["b"] = arrayListOf("a")
        val e = assertThrows(RuntimeException::class.java) { h.visitDependencies("a", ArrayList(), HashSet()) }
        assertEquals("This graph contains cyclic dependencies", e.message)
    }

    private val player = l8.SimplePlayer().apply { commands -= 2 }
    private val session = Z3.MediaSessionImpl(Z3.SessionPlayer(player), Handler(Looper.getMainLooper()))
    private val c1 = Z3.ControllerInfo("p")

    private fun controllers() = MultiHolder(session).apply {
        addController("k1", c1, Z3.SessionCommands(listOf(Z3.SessionCommand(40010, ""), Z3.SessionCommand(0, "my.custom"))), J2.PlayerCommands(J2.FlagSetBuilder(0).add(1).add(2).build()))
    }

    @Test fun sessionControllers() {
        val h = controllers()
        assertTrue(h.isConnected(c1))
        assertSame(c1, h.findController("k1"))
        assertEquals(listOf(c1), h.getConnectedControllers())
        assertTrue(h.isSessionCommandCodeAvailable(c1, 40010))
        assertThrows(IllegalArgumentException::class.java) { h.isSessionCommandCodeAvailable(c1, 0) }
        assertFalse(h.isSessionCommandAvailable(c1, Z3.SessionCommand(0, "x")))
        assertTrue(h.isSessionCommandAvailable(c1, Z3.SessionCommand(0, "androidx.media3.session.PLAYER_COMMAND_1")))
        assertTrue(h.isPlayerCommandAvailable(c1, 1))
        assertFalse(h.isPlayerCommandAvailable(c1, 2))
        val seq = h.getControllerSequencer(c1)!!
        h.removeController(c1)
        assertFalse(h.isConnected(c1))
        assertNull(h.findController("k1"))
        assertTrue(seq.released)
        assertEquals(listOf(c1), session.disconnected)
    }

    @Test fun grantedCustomCommandIsAvailable() {
        assertTrue(controllers().isSessionCommandAvailable(c1, Z3.SessionCommand(0, "my.custom")))
    }

    @Test fun sessionCommandQueue() {
        val h = controllers()
        val ran = ArrayList<String>()
        h.addPlayerCommand(c1, 5, Z3.QueuedCommand { ran += "t1" })
        val rec = (h.second as Map<*, *>)[c1] as Z3.ConnectedControllerRecord<*>
        assertTrue(rec.queuedPlayerCommands.contains(5))
        rec.f = true
        h.resetPlayerCommands(c1)
        val end = rec.commandQueue.last() as Z3.PlayerInteractionFinishedCommand
        assertTrue(ran.isEmpty() && end.playerCommands.contains(5) && !rec.queuedPlayerCommands.contains(5))
        h.flushCommandQueue(rec)
        assertEquals(listOf("t1"), ran)
        assertTrue(end.finished && rec.commandQueue.isEmpty() && !rec.f)
        h.addPlayerCommand(c1, 6, Z3.QueuedCommand { ran += "t2" })
        h.resetPlayerCommands(c1)
        assertEquals(listOf("t1", "t2"), ran)
    }

    @Test fun pointerInteropDispatch() {
        val actions = ArrayList<Int>()
        val h = MultiHolder(a1.PointerInteropFilter { actions += it.actionMasked; true })
        val ch = a1.PointerInputChange(1f, 2f, true, false)
        val ev = a1.PointerEvent(listOf(ch), a1.InternalPointerEvent(false))
        assertThrows(IllegalStateException::class.java) { h.dispatchToView(ev, true) }
        h.owner = object : e1.LayoutCoordinates {
            override fun L(offset: Long) = offset
        }
        h.dispatchToView(ev, true)
        assertEquals(a1.DispatchToViewState.Dispatching, h.first)
        assertTrue(ch.b() && ev.b!!.b)
        h.dispatchToView(ev, true)
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL), actions)
        assertEquals(a1.DispatchToViewState.NotDispatching, h.first)
    }

    @Test fun viewGetsTheChangeLocalToTheNode() {
        val at = ArrayList<Float>()
        val h = MultiHolder(a1.PointerInteropFilter { at += listOf(it.x, it.y); true })
        h.owner = object : e1.LayoutCoordinates {
            override fun L(offset: Long) = (100f.toRawBits().toLong() shl 32) or 200f.toRawBits().toLong()
        }
        h.dispatchToView(a1.PointerEvent(listOf(a1.PointerInputChange(1f, 2f, true, false)), a1.InternalPointerEvent(false)), false)
        assertEquals(listOf(1f, 2f), at)
    }

    @Test fun browserServiceStart() {
        val svc = Z3.LegacyMediaBrowserService()
        val h = MultiHolder(svc)
        h.startBrowserService()
        assertSame(h, (h.first as a4.FrameworkBrowserService).a)
        assertThrows(IllegalStateException::class.java) { h.getCurrentConnectionInfo() }
        val who = a4.RemoteUserInfo("p", 1, 2)
        svc.currentConnection = Z3.ConnectionRecord(who)
        assertSame(who, h.getCurrentConnectionInfo())
    }

    @Test fun keystoreInfoText() {
        assertEquals(
            "KeystoreInfo{keystoreName='ks', caAlias='ca', certAlias='cert', keyAlias='key'}",
            MultiHolder("ks", "ca", "cert", "key", 21).toString(),
        )
    }

    @Test fun animatedFrameReuse() {
        val cache = n6.LruCountingMemoryCache()
        val (k1, k2) = object : q5.CacheKey {} to object : q5.CacheKey {}
        val r2 = n6.ValueRef("v")
        var told = false
        val e2 = n6.CacheEntry(k2, r2).apply { d = { _, _ -> told = true } }
        cache.a[k2] = e2
        cache.b[k2] = e2
        val h = MultiHolder(V5.AnimatedFrameCacheKey("img"), cache)
        (h.third as MutableSet<Any?>).addAll(listOf(k1, k2))
        assertSame(r2, h.evictNextQueued())
        assertTrue(told && (h.third as Set<*>).isEmpty() && k2 !in cache.b)
        assertNull(h.evictNextQueued())
    }

    private fun server(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { x ->
            x.responseHeaders.add("X-T", "1")
            x.sendResponseHeaders(200, 5)
            x.responseBody.use { it.write("hello".toByteArray()) }
        }
        s.start()
        return "http://127.0.0.1:${s.address.port}/a"
    }

    private fun blocked(gate: CountDownLatch) =
        ThreadPoolExecutor(1, 1, 0, SECONDS, LinkedBlockingQueue()).apply { execute { runCatching { gate.await() } } }

    private class Recorder : Bf.HttpCallback {
        val seen = ArrayList<Any>()

        override fun p(call: Bf.HttpCall, e: IOException) {
            seen += e
        }

        override fun q(call: Bf.HttpCall, response: Bf.HttpResponse) {
            seen += response.d
            response.close()
        }
    }

    @Test fun httpDispatcher() {
        val d = MultiHolder(7)
        val gate = CountDownLatch(1)
        val ex = blocked(gate)
        d.owner = ex
        val cb = Recorder()
        val url = server()
        val calls = listOf(0, 5, 0).map { n -> Ff.AsyncCall(cb, Ff.RealCall(Bf.Client(d), url)).also { it.b.set(n) } }
        deque(d.first).addAll(calls)
        d.promoteReadyCalls()
        assertEquals(listOf(calls[0], calls[2]), deque(d.second).toList())
        assertEquals(listOf(calls[1]), deque(d.first).toList())
        assertEquals(1, calls[0].b.get())
        gate.countDown()
        ex.shutdown()
        ex.awaitTermination(10, SECONDS)
        assertEquals(listOf(200, 200), cb.seen)
        assertTrue(deque(d.second).isEmpty())
        assertEquals(0, calls[2].b.get())
        assertThrows(AssertionError::class.java) { d.finished(deque(d.second), calls[1]) }
    }

    @Test fun dispatcherRunsAtMost64() {
        val d = MultiHolder(1)
        val ex = blocked(CountDownLatch(1))
        d.owner = ex
        repeat(70) { deque(d.first).add(Ff.AsyncCall(Recorder(), Ff.RealCall(Bf.Client(d), "http://127.0.0.1:9/"))) }
        d.promoteReadyCalls()
        assertEquals(64, deque(d.second).size)
        assertEquals(6, deque(d.first).size)
        ex.shutdownNow()
    }

    @Test fun rejectedCallIsReported() {
        val d = MultiHolder(1)
        d.owner = blocked(CountDownLatch(0)).apply { shutdown() }
        val cb = Recorder()
        deque(d.first).add(Ff.AsyncCall(cb, Ff.RealCall(Bf.Client(d), "http://127.0.0.1:9/")))
        d.promoteReadyCalls()
        assertEquals("executor rejected", (cb.seen.single() as IOException).message)
        assertTrue(deque(d.second).isEmpty())
    }

    @Test fun legacyDownload() {
        val file = File(app.filesDir, "a.txt").apply { writeText("old contents") }
        val p = PromiseImpl()
        val cb = MultiHolder(p, hc.LegacyFileSystemModule(), Uri.fromFile(file), DownloadOptionsLegacy(md5 = true), 0)
        val d = MultiHolder(1)
        deque(d.first).add(Ff.AsyncCall(cb, Ff.RealCall(Bf.Client(d), server())))
        d.promoteReadyCalls()
        (d.owner as ThreadPoolExecutor).apply { shutdown(); awaitTermination(10, SECONDS) }
        val b = p.results.single() as Bundle
        assertEquals("hello", file.readText())
        assertEquals(Uri.fromFile(file).toString(), b.getString("uri"))
        assertEquals(200, b.getInt("status"))
        assertTrue(b.getBundle("headers")!!.keySet().any { it.equals("X-T", true) })
        assertEquals("5d41402abc4b2a76b9719d911017c592", b.getString("md5"))
        val boom = IOException("boom")
        cb.p(Ff.RealCall(Bf.Client(d), ""), boom)
        assertSame(boom, p.results[1])
    }

    @Test fun autofillSetup() {
        val v = h1.AndroidComposeView(app)
        val af = MultiHolder(v, G0.AutofillTree())
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, v.importantForAutofill)
        assertEquals(v.autofillId, af.third)
    }

    @Test fun audioRoutingSetup() {
        val format = AudioFormat.Builder().setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build()
        val track = AudioTrack.Builder().setAudioFormat(format).setBufferSizeInBytes(4096).build()
        val h = MultiHolder(track, V4.c_2(null, 0))
        assertSame(h, (h.third as V2.AudioRoutingListener).b)
        assertEquals(Looper.myLooper(), (h.second as Handler).looper)
    }

    @Test fun constructorOnlyHolders() {
        val lay = saveable.ClassRef(String::class.java, 0, emptyList())
        assertSame(ta.ImmutableList.e, MultiHolder(null, lay, F9.LayoutConfig(), a4.LegacySplashScreen(act)).owner)
        assertEquals(listOf(1), MultiHolder(ta.ImmutableList(listOf(1)), lay, F9.LayoutConfig(), a4.LegacySplashScreen(act)).owner)
        assertEquals(3, (MultiHolder(Q8.TrackGroupArray(3), BooleanArray(3)).third as BooleanArray).count { !it })
        assertEquals(2, (MultiHolder(h3.TrackGroupArray(2), BooleanArray(2)).second as BooleanArray).size)
        assertSame(V2.AudioCapabilities.a, MultiHolder(app).second)
        assertEquals(app.packageName, MultiHolder(object : com.facebook.react.devsupport.DevSupportManager {}, app, z7.PackagerConnectionSettings("h:8081")).second)
        assertEquals(emptyMap<Any, Any>(), MultiHolder(29).owner)
        val res = object : Je.NameResolver {
            override fun getString(index: Int) = listOf("A", "B")[index]
        }
        val k = He.ClassProto(0, listOf(He.EnumEntryProto(0), He.EnumEntryProto(1)))
        val e = MultiHolder(bf.DeserializedClassDescriptor(k, bf.DeserializationContext(Ze.DeserializationComponents(cf.LockBasedStorageManager()), res)))
        val names = (e.owner as Map<*, *>).keys
        assertEquals(listOf("A", "B"), names.map { (it as Me.DeclarationName).a })
        assertSame(k.t.first(), (e.first as (Any?) -> Any?)(names.first()))
        assertEquals(names, (e.second as cf.LazyValue).value)
    }

    companion object {
        const val C_UNSET = -9223372036854775807L
    }
}
