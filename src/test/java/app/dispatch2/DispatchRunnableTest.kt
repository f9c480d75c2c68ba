/*
 * Drives DispatchRunnable, which captures a few argument objects and runs one action on them. The
 * action is chosen either by a trailing int selector or, for some constructor shapes, by the
 * argument types alone. Each test picks one action, calls run on the main thread, and checks the
 * effect on the collaborators: picker modules, live data observers, event callbacks, media session
 * queues, connections and futures, image reading and analytics reporting. Several media tests
 * share one session-backed MultiHolder and a session factory that either accepts or refuses
 * controllers.
 */
package app.dispatch2

import android.app.Dialog
import android.os.*
import android.widget.TextView
import androidx.lifecycle.*
import app.bridge.EventSource
import app.collect.ItemList
import app.compat.*
import app.concurrent.*
import app.datetime.ClassReference
import app.dispatch.MultiHolder
import app.events.*
import app.fragment.*
import app.lifecycle.LifecycleHost
import app.media.*
import app.media.session.AudioNotificationProvider
import app.mediacommon.*
import app.picker.MaterialPickerDialog
import app.util.*
import com.facebook.react.bridge.*
import com.facebook.react.modules.camera.ImageStoreManager
import com.reactcommunity.rndatetimepicker.*
import io.appmetrica.analytics.impl.*
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.File
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.atomic.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ctx = ReactApplicationContext(app)

    private fun run(t: Any?, a: Any?, b: Any?, c: Any?, k: Int) = DispatchRunnable(t, a, b, c, k).run()

    @Test fun openPickers() {
        // Every call on this proxied map returns null, so the picker modules see empty options.
        val map = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReadableMap::class.java)) { _, _, _ -> null } as ReadableMap
        val p = PromiseImpl()
        val fm = PickerFragmentManager()
        val host = PickerFragmentHost()
        // Selectors 0 and 4 take module, fragment manager, options, promise. The material variants
        // (1 and 2) take options, promise, host, module instead.
        val d = DatePickerModule(ctx).also { run(it, fm, map, p, 0) }
        val t = TimePickerModule(ctx).also { run(it, fm, map, p, 4) }
        val m = MaterialDatePickerModule(ctx).also { DispatchRunnable(map, p, host, it, 1).run() }
        val mt = MaterialTimePickerModule(ctx).also { DispatchRunnable(map, p, host, it, 2).run() }
        assertTrue(d.shown!!.first === fm && d.shown!!.second === map && t.promise === p && m.shown!!.first === host && mt.promise === p)
    }

    @Test fun selectedYearClickedElseOwnerObserversRemoved() {
        val dlg = MaterialPickerDialog()
        val sel = ClassReference(Calendar.getInstance().apply { set(Calendar.YEAR, 2024) })
        val live = LiveData()
        val owner = LifecycleHost()
        val mine = LiveDataObserver()
        live.b.map[mine] = LifecycleBoundObserver(owner)
        live.b.map[LiveDataObserver()] = LifecycleBoundObserver(LifecycleHost())
        // The dialog is not yet set, so this run leaves both observers in place.
        DispatchRunnable(dlg, sel, ViewFinder(), live, owner).run()
        assertEquals(2, live.b.map.size)
        dlg.dialog = Dialog(app)
        var clicks = 0
        dlg.dialog!!.setContentView(TextView(app).apply { text = "2024"; setOnClickListener { clicks++ } })
        // The content view's text matches the selected year, so the runnable clicks it.
        DispatchRunnable(dlg, sel, ViewFinder(), live, owner).run()
        assertEquals(1, clicks)
        dlg.dialog!!.setContentView(TextView(app).apply { text = "1999" })
        // No year matches, so the observers are removed, but only the one bound to owner; the
        // foreign one stays.
        DispatchRunnable(dlg, sel, ViewFinder(), live, owner).run()
        assertFalse(mine in live.b.map)
        assertEquals(1, live.b.map.size)
    }

    @Test fun dispatchEvent() {
        val got = ArrayList<Any?>()
        val pl = EventPayload("press", 1)
        // Selector 5 passes the source's name and the payload, in that order, to the callback.
        run(EventSource("view"), EventDispatcher(), pl, EventCallback { t, p -> got.addAll(listOf(t, p)) }, 5)
        assertEquals(listOf("view", pl), got)
    }

    private val session = Z3.MediaSessionImpl(Z3.SessionPlayer(l8.SimplePlayer()), Handler(Looper.getMainLooper()))

    @Test fun continueCommandQueueUnlessReleased() {
        val h = MultiHolder(session)
        val task = SessionTask("k", Z3.SequencedFutureManager(), SessionCommandSet.EMPTY, PlayerCommandSet.EMPTY)
        var ran = 0
        task.commandQueue.add(Z3.QueuedCommand { ran++ })
        task.f = true
        val skipped = AtomicBoolean()
        // A true flag means skip: the runnable reports that through skipped and leaves both the
        // queue and task.f alone.
        run(h, AtomicBoolean(true), task, skipped, 6)
        assertTrue(skipped.get() && task.f && ran == 0)
        // With the flag false, the queued command runs once and task.f is cleared.
        run(h, AtomicBoolean(false), task, AtomicBoolean(), 6)
        assertTrue(ran == 1 && !task.f)
    }

    @Test fun serviceConnect() {
        val jobs = ArrayList<Runnable>()
        // The binder hands work to this list instead of running it, so the connection only takes
        // effect when the job is run.
        val b = SessionServiceBinder { jobs += it }
        val handle = ConnectionHandle()
        val extras = Bundle()
        val key = ControllerKey("c")
        // This five-argument shape carries no selector and posts the connect job; running that job
        // fills in the handle.
        DispatchRunnable(b, key, "pkg", extras, handle).run()
        jobs.single().run()
        assertTrue(handle.name == "pkg" && handle.extras === extras)
        b.registry.tracked += key
        val req = ConnectionRequest(RequestOwner(), "t")
        val f = ConnectionFuture()
        // The future is still unset here, so selector 8 drops the controller key from tracking and
        // forwards nothing.
        run(b, f, req, key, 8)
        assertFalse(b.isTracked(key))
        b.registry.tracked += key
        f.set(handle)
        // Once the future holds the handle and the key is tracked again, the request is forwarded,
        // and its owner marks tag "t" inactive.
        run(b, f, req, key, 8)
        assertEquals(listOf(req), handle.requests)
        assertEquals(false, req.owner.active["t"])
    }

    @Test fun legacyQueueBuiltOnceAllArtworkIsIn() {
        val md = MediaMetadataInfo().apply { title = "Song"; artist = "Band"; albumTitle = "LP"; mediaType = 1; folderType = -1 }
        val compat = SessionCompat(null)
        val n = AtomicInteger()
        val items = arrayListOf(MediaEntry("", md, RequestInfo(null)), MediaEntry("b", MediaMetadataInfo().apply { displayTitle = "D"; title = "T" }, RequestInfo(null)))
        val u = QueueUpdater(LegacySessionAdapter(compat))
        // The counter and item list are shared across runs. The queue stays unpublished after the
        // first run and is built on the second, when the count matches the two items.
        run(u, n, items, arrayListOf(null, null), 9)
        assertNull(compat.queue)
        run(u, n, items, arrayListOf(null, null), 9)
        val (q0, q1) = compat.queue as List<QueueItemInfo>
        val d = q0.description
        // An empty media id maps to null, the title, artist and album fill the description, and
        // the queue id is the item's index.
        assertEquals(listOf(null, "Song", "Band", "LP", 0L), listOf(d.mediaId, d.title, d.subtitle, d.description, q0.queueId))
        assertEquals(setOf("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT"), d.extras!!.keySet())
        // The display title wins for the visible text, while the plain title is kept in the extras
        // under the compat title key.
        assertEquals("T", q1.description.extras!!.getCharSequence("androidx.media3.mediadescriptioncompat.title"))
        assertEquals(1L, q1.queueId)
    }

    @Test fun callbackResultHandedOver() {
        val r = AtomicReference<Any?>()
        val c = ControllerDetails("p", null, false, 0)
        val h = AudioFocusHelper()
        // Selector 10 stores the callback's result for this controller, then opens the helper so
        // that block(0) returns true immediately.
        run(SessionCallbackInvoker { if (it === c) "R" else null }, r, c, h, 10)
        assertTrue(r.get() == "R" && h.block(0))
    }

    /**
     * These details carry a live remote callback, the trust flag, and interface version 3, which
     * later appears in the connection bundle.
     */
    private fun controller(trusted: Boolean) = ControllerDetails("p", RemoteControllerCallback(object : IInterface {
        override fun asBinder() = Binder()
    }), trusted, 3)

    private val refuse = object : Z3.MediaSessionCallback {
        // This callback rejects every connection, so sessions built with it refuse untrusted
        // controllers.
        override fun onConnect(session: Z3.PlayerMediaSession, controller: Z3.ControllerInfo?) = Z3.SessionConnectionResult(false, Z3.SessionConnectionResult.DEFAULT_SESSION_COMMANDS, J2.PlayerCommands.EMPTY, null, null, null)
    }

    /**
     * The default layout "L" is what an accepted controller should find in its connection state.
     */
    private fun session(accept: Boolean) = SessionImpl(
        PlayerWrapper(PlayerCommandSet.EMPTY), LegacySessionAdapter(SessionCompat(SessionCompatImpl(TokenHolder(null)))),
        SessionTokenInfo(SessionTokenData(Bundle())), if (accept) AudioNotificationProvider() else refuse, Z3.PlayerMediaSession(l8.SimplePlayer()),
    ).apply { defaultLayout = ItemList(listOf("L")) }

    @Test fun controllerConnection() {
        val stub = SessionStub(MultiHolder(session))
        val c = controller(false)
        stub.pendingControllers += c
        val refused = LocalControllerCallback()
        // Selector 11 with a refusing session disconnects the controller, does not mark it
        // connected, and removes it from the pending set.
        run(stub, c, session(false), refused, 11)
        assertTrue(refused.disconnected && !stub.controllers.isConnected(c) && stub.pendingControllers.isEmpty())
        val local = LocalControllerCallback()
        run(stub, c, session(true), local, 11)
        // The accepted state travels inside the bundle as a binder; it carries the layout and two
        // default session commands.
        val st = (local.connected[0]!!.getBinder(ConnectionState.BINDER_KEY) as StateBinder).state
        assertTrue(!local.disconnected && st.layout.toList() == listOf("L") && st.sessionCommands.commands.size == 2 && stub.controllers.isConnected(c))
        val t = controller(true)
        val remote = object : ControllerCallback {
            val got = ArrayList<Bundle>()
            override fun onConnected(seq: Int, state: Bundle) { got += state }
            override fun onDisconnected(seq: Int) = fail()
        }
        // The trusted controller is connected even by the refusing session; its callback must
        // never see a disconnect.
        run(stub, t, session(false), remote, 11)
        assertEquals(3, remote.got.single().getInt("controllerInterfaceVersion"))
        val gone = LocalControllerCallback()
        // A released session disconnects the controller whatever the callback decides.
        run(stub, t, session(true).apply { released = true }, gone, 11)
        assertTrue(gone.disconnected)
    }

    @Test fun consumerThenFuture() {
        val f = FutureHolder()
        var got: Any? = null
        val src = CancelableFuture()
        // Selector 12 hands src to the consumer, then completes f with null.
        run(session(true), f, ResultConsumer { got = it }, src, 12)
        assertTrue(got === src && f.get(0, MILLISECONDS) == null)
        val failed = FutureHolder()
        run(session(true), failed, ResultConsumer { throw IllegalStateException("x") }, src, 12)
        // A consumer exception surfaces as the cause of the future's ExecutionException.
        val e = assertThrows(ExecutionException::class.java) { failed.get(0, MILLISECONDS) }
        assertEquals("x", e.cause!!.message)
        val skip = FutureHolder()
        // On a released session, the consumer is skipped and the future still completes with null.
        run(session(true).apply { released = true }, skip, ResultConsumer { fail() }, src, 12)
        assertNull(skip.get(0, MILLISECONDS))
    }

    @Test fun playerCommandUnlessReleased() {
        val calls = ArrayList<List<*>>()
        val task = object : PlayerCommandTask {
            override fun apply(player: PlayerWrapper, controller: ControllerDetails, args: List<*>) { calls += args }
        }
        val s = session(true)
        // Selector 13 applies the task only while the session is not released, so the second
        // call's args never arrive.
        run(s, task, controller(false), listOf(1), 13)
        s.released = true
        run(s, task, controller(false), listOf(2), 13)
        assertEquals(listOf(listOf(1)), calls)
    }

    @Test fun imageAsBase64() {
        val f = File.createTempFile("img", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val got = ArrayList<Any?>()
        // Selector 15 reads the file behind the URI and passes its Base64 text to the success
        // callback. The expected value is the Base64 encoding of the three bytes written above.
        run(ImageStoreManager(), f.toURI().toString(), Callback { got += it[0] }, Callback { fail() }, 15)
        assertEquals(listOf("AQID"), got)
    }

    @Test fun analyticsPluginReports() {
        val r = PluginReporter()
        run(r, "id", "msg", "trace", 16)
        assertEquals(listOf(listOf("id", "msg", "trace")), r.reports)
        val o = PluginErrorReporter()
        val d = PluginErrorDetails("E", "m")
        // Selector -1 passes the error details object instead of a trace string.
        run(o, "id", "msg", d, -1)
        assertEquals(listOf(listOf("id", "msg") to d), o.reports)
    }
}
