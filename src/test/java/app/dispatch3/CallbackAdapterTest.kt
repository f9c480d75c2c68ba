/*
 * Exercises CallbackAdapter, which wraps a mode int or a set of arguments and acts as whichever
 * callback interface the caller needs. These include matching rules, cue collection, location
 * lookup, caption data, observer removal, view function declaration, session connection results,
 * script values, web and runtime permission results, and player event dispatch. The mode picks the
 * behavior for the captured object, and each test calls the matching interface method and checks
 * the captured object's state. Shared helpers build a session entry bound to the main looper and a
 * session record with a fresh binder.
 */
package app.dispatch3

import H6.BaseActivity
import activity.HostActivity
import analytics.AnalyticsCollector
import analytics.EventObserver
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.webkit.PermissionRequest
import captions.CaptionOutput
import com.facebook.react.bridge.ReactContext
import items.Item
import loading.LoadData
import matching.MatchRule
import media.ByteReader
import modules.PermissionsModule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.ActivityPermissionHost
import player.*
import playback.PlayerState
import promises.ResultListener
import session.*
import subtitle.*
import text.TextGroup
import webview.WebPermissionState

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    private fun entry(): SessionEntry {
        val c = SessionEntry.Controller(Handler(Looper.getMainLooper()), Any())
        return SessionEntry(ctx, SessionToken(1, 0, 0, "p", null, Bundle.EMPTY, null), c)
    }

    private fun record() = SessionRecord(object : IInterface { override fun asBinder() = Binder() })

    @Test
    fun matchesARuleByNameOrAlias() {
        // The rule counts only when its name equals the item's name or alias and its predicate
        // holds. A name that matches neither must not run the predicate at all.
        val a = CallbackAdapter(0, Item("v", "video"))
        assertEquals(1, a.match(MatchRule("video") { true }))
        assertEquals(0, a.match(MatchRule("v") { false }))
        assertEquals(0, a.match(MatchRule("audio") { throw AssertionError() }))
    }

    @Test
    fun collectsCueSamplesEmittingFromTheMinimumTime() {
        val out = ArrayList<TrackEvent>()
        // The minimum time is 5,000,000. A sample from 3,000,000 lasting 1,000,000 ends at
        // 4,000,000 and is stored but not emitted. The second sample ends at 5,000,000 and is
        // emitted.
        val t = TrackEntry(5_000_000, out::add)
        val s = CueSample(listOf("a"), 3_000_000, 1_000_000)
        CallbackAdapter(10, t).accept(s)
        CallbackAdapter(10, t).accept(CueSample(listOf("b"), 4_000_000, 1_000_000))
        assertEquals(2, t.events.size)
        assertEquals(listOf(t.events[1]), out)
        val sink = queues.CueSink()
        // Mode 3 on a sink just appends the raw sample.
        CallbackAdapter(3, sink).accept(s)
        assertEquals(listOf(s), sink.samples)
    }

    @Test
    fun passesANetworkResultThrough() {
        val r = common.NetworkResult()
        // Mode 1 returns the network result it was given, unchanged.
        assertSame(r, CallbackAdapter(1, common.NetworkPolicy()).apply(r))
    }

    @Test
    fun looksUpTheLastKnownLocation() {
        val lm = ctx.getSystemService(LocationManager::class.java)
        val loc = Location("gps").also { shadowOf(lm).setLastKnownLocation("gps", it) }
        // Mode 0 asks the location manager for the last fix from the wrapped provider name.
        assertSame(loc, CallbackAdapter(0, io.appmetrica.analytics.location.impl.LastKnownLocationSource("gps")).apply(lm))
    }

    @Test
    fun feedsCaptionSeiData() {
        val out = CaptionOutput()
        val h = tracks.SessionHolder(arrayOf(out))
        val sei = byteArrayOf(4, 2, 7, 8, 5, 1, 9)
        // Mode 25 delivers only a slice of the data at its timestamp, while mode 0 delivers the
        // whole buffer unchanged.
        CallbackAdapter(25, h).deliver(1000, ByteReader(sei))
        CallbackAdapter(0, h).deliver(2000, ByteReader(sei))
        assertEquals(listOf(1000L, 2000L), out.samples.map { it.first })
        assertArrayEquals(byteArrayOf(7, 8), out.samples[0].second)
        assertArrayEquals(sei, out.samples[1].second)
    }

    @Test
    fun unregistersASnapshotObserver() {
        val f: (Any?, Any?) -> Unit = { _, _ -> }
        val g: (Any?, Any?) -> Unit = { _, _ -> }
        state.SaveableRegistry.observers = listOf(f, g)
        // Mode 0 on a function removes that exact observer from the shared registry and keeps the
        // others in order.
        CallbackAdapter(0, f).addHandler()
        assertEquals(listOf(g), state.SaveableRegistry.observers)
    }

    @Test
    fun declaresAViewFunctionOnce() {
        val r = views.FunctionRegistry("Player", scope.FunctionScope())
        val a = CallbackAdapter(0, r)
        // The first declaration gets index 0 and is stored under its name. A second one with the
        // same name throws with the view's name in the message.
        assertEquals(functions.FunctionRef("seek", 0), a.declareFunction(support.NamedProperty("seek")))
        assertEquals(listOf("seek"), r.functions.keys.toList())
        val e = runCatching { a.declareFunction(support.NamedProperty("seek")) }.exceptionOrNull()
        assertEquals("AsyncFunction 'seek' is already declared on view 'Player'. Each function name must be unique within a view.", e?.message)
    }

    @Test
    fun appliesAConnectionResultOnce() {
        val e = entry()
        val c = e.controller
        c.pending.controller = c
        val r = record()
        // Mode 27 connects the controller, stores it as the pending result, and takes the token
        // uid 1 from the entry.
        CallbackAdapter(27, r).onConnectionResult(e)
        assertTrue(c.connected)
        assertSame(c, c.pending.result)
        assertEquals(1, e.connectedToken!!.info.uid)
        // A later result with another record releases the controller and keeps the first record's
        // binder.
        CallbackAdapter(27, record()).onConnectionResult(e)
        assertTrue(c.released)
        assertSame(r.binder, e.sessionBinder)
    }

    @Test
    fun updatesThePositionOnlyWhenNewerInTheSamePeriod() {
        val e = entry()
        e.sessionBinder = record().binder
        e.playerInfo = PlayerInfo(ConnectionState(100, 0))
        val newer = ConnectionState(200, 0)
        // Mode 28 replaces the state only for a later position in the same period: 200 after 100
        // in period 0 is accepted.
        CallbackAdapter(28, newer).onConnectionResult(e)
        assertSame(newer, e.playerInfo.connectionState)
        CallbackAdapter(28, ConnectionState(200, 0)).onConnectionResult(e)
        // An equal position, or a later one in another period, leaves the earlier state object in
        // place.
        CallbackAdapter(28, ConnectionState(300, 1)).onConnectionResult(e)
        assertSame(newer, e.playerInfo.connectionState)
    }

    @Test
    fun updatesTheSessionActivityWhenConnected() {
        val pi = PendingIntent.getActivity(ctx, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val e = entry()
        // Without a session binder, mode 5 does not store the activity intent.
        CallbackAdapter(5, pi).onConnectionResult(e)
        assertNull(e.sessionActivity)
        e.sessionBinder = record().binder
        CallbackAdapter(5, pi).onConnectionResult(e)
        assertSame(pi, e.sessionActivity)
    }

    @Test
    fun javaScriptConstantAndGetter() {
        // Mode 0 on a plain value returns it whatever the arguments, and a value wrapper yields a
        // bridge call built from its produced value.
        assertEquals("1.2.3", CallbackAdapter(0, "1.2.3").invoke(arrayOf()))
        assertEquals(bridge.BridgeCall(6, 42), CallbackAdapter(0, config.ValueWrapper { 42 }).invoke())
    }

    @Test
    fun grantsTheWebViewMediaRequest() {
        val granted = ArrayList<String>()
        val s = WebPermissionState(null)
        s.grantedResources = ArrayList()
        s.pendingRequest = object : PermissionRequest() {
            override fun getOrigin() = Uri.EMPTY
            override fun getResources() = arrayOf<String>()
            override fun grant(r: Array<String>) { granted += r }
            override fun deny() {}
        }
        val geo = ArrayList<Any>()
        s.geolocationCallback = android.webkit.GeolocationPermissions.Callback { o, g, _ -> geo.addAll(listOf(o, g)) }
        s.geolocationOrigin = "o"
        val perms = arrayOf("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION")
        // Request code 0 maps the granted camera to the video capture resource and answers the
        // denied location with false. It clears both pending holders and returns true.
        assertTrue(CallbackAdapter(2, s).onRequestPermissionsResult(0, perms, intArrayOf(0, -1)))
        assertEquals(listOf("android.webkit.resource.VIDEO_CAPTURE"), granted)
        assertEquals(listOf("o", false), geo)
        assertNull(s.pendingRequest ?: s.geolocationCallback)
    }

    @Test
    fun requestsTheQueuedWebPermissionsNext() {
        val asked = ArrayList<List<String>>()
        val s = WebPermissionState(object : HostActivity {
            override fun requestPermissions(p: Array<String>, c: Int, l: ActivityPermissionHost) { asked += p.toList() }
        })
        s.requestPermissions(listOf("a"))
        s.requestPermissions(listOf("b"))
        // Code 3 returns false and sends the queued batch next, leaving the state still requesting
        // with an empty queue.
        assertFalse(CallbackAdapter(2, s).onRequestPermissionsResult(3, arrayOf("a"), intArrayOf(0)))
        assertEquals(listOf(listOf("a"), listOf("b")), asked)
        assertTrue(s.requesting && s.queuedPermissions.isEmpty())
    }

    @Test
    fun servesThePermissionQueueThroughTheActivity() {
        val act = Robolectric.buildActivity(BaseActivity::class.java).get()
        val rc = ReactContext(ctx).apply { currentActivity = act }
        val m = PermissionsModule(PermissionsModule.ContextHolder(rc))
        val got = ArrayList<Map<String, String>>()
        m.pendingListener = ResultListener { got += it }
        m.queue.add(arrayOf("x") to ResultListener { got += it })
        // Mode 8 returns false for codes 12 and 13. After them, the activity holds a code-13
        // request for the queued permissions, and the code-13 result was given to the pending
        // listener as granted.
        assertFalse(CallbackAdapter(8, m).onRequestPermissionsResult(12, arrayOf("w"), intArrayOf(0)))
        assertFalse(CallbackAdapter(8, m).onRequestPermissionsResult(13, arrayOf("w"), intArrayOf(0)))
        val req = shadowOf(act).lastRequestedPermission
        assertEquals(13, req.requestCode)
        // The activity denial reaches the queued listener, and no listener stays pending
        // afterward.
        act.onRequestPermissionsResult(13, req.requestedPermissions, intArrayOf(-1))
        assertEquals(listOf(mapOf("w" to "granted"), mapOf("x" to "denied")), got)
        assertNull(m.pendingListener)
    }

    @Test
    fun deniesTheQueueWithoutAnActivity() {
        val m = PermissionsModule(null)
        val got = ArrayList<Map<String, String>>()
        m.pendingListener = ResultListener { got += it }
        m.queue.add(arrayOf("x") to ResultListener { got += it })
        m.queue.add(arrayOf("y", "z") to ResultListener { got += it })
        // With no activity, the result returns true and each remaining queued request is answered
        // with denied for every permission, three listener calls in all.
        assertTrue(CallbackAdapter(8, m).onRequestPermissionsResult(13, arrayOf("w"), intArrayOf(0)))
        assertEquals(mapOf("y" to "denied", "z" to "denied"), got[2])
        assertTrue(m.queue.isEmpty() && got.size == 3)
    }

    @Test
    fun sendsPlayerAndAnalyticsEvents() {
        val seen = ArrayList<Any>()
        val h = object : EventHandler, EventObserver {
            override fun onText(group: TextGroup) { seen += group }
            override fun onEnabledChanged(enabled: Boolean) { seen += enabled }
            override fun onResult(result: ResultHandler) { seen += result }
            override fun onLock(lock: PlayerLock) { seen += lock }
            override fun onLoadData(data: LoadData) { seen += data }
        }
        val (t, r, lock, d) = listOf(TextGroup(emptyList<Any>(), 0), ResultHandler(), PlayerLock(), LoadData(1, 2))
        // Modes 16 to 18 and the two analytics overloads each call just the one handler method
        // that fits their argument; mode 17 passes the inner enabled flag.
        CallbackAdapter(16, t).invoke(h)
        CallbackAdapter(17, PlayerState(PlayerState.Inner(true))).invoke(h)
        CallbackAdapter(18, r).invoke(h)
        CallbackAdapter(AnalyticsCollector(), lock as PlayerLock).invoke(h)
        CallbackAdapter(AnalyticsCollector(), source.LoadInfo("u"), d as LoadData, java.io.IOException(), false).invoke(h)
        assertEquals(listOf(t, true, r, lock, d), seen)
    }
}
