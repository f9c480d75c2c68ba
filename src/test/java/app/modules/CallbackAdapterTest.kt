/*
 * Tests CallbackAdapter, a class with one constructor shape (three objects plus an int) that takes
 * on a different role depending on the arguments. The roles are a source-event relay, a screenshot
 * step, a reflective call, track-info building, custom-command forwarding, session work and sync
 * or async module functions. Each test builds an adapter for one role and calls that role's entry
 * method. The trailing int varies with the role, for example 3 for a SessionRequest and 9 for a
 * PromiseFunction.
 */
package app.modules

import android.app.ActivityManager
import android.os.Bundle
import android.os.Looper
import app.bridge.ArgumentConverter
import app.jsi.AndroidJsiRuntime
import app.media.*
import calls.FunctionCallException
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.jni.PromiseImpl
import functions.*
import holders.RuntimeHolder
import host.HostContext
import io.appmetrica.analytics.screenshot.impl.*
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import loading.LoadData
import mediasource.MediaPeriodId
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    /**
     * Returns each argument unchanged, so function bodies get the raw values.
     */
    private val id = object : ArgumentConverter {
        override fun isBlocking() = false
        override fun getExpectedType() = null
        override fun convert(value: Any?, c: app.context.ConversionContext?, b: Boolean) = value
    }
    private val host = HostContext()

    /**
     * Builds a session over an empty command set, with the given player wrapped in a
     * PlayerMediaSession.
     */
    private fun session(p: l8.PlayerEngine = l8.SimplePlayer()) = SessionImpl(PlayerWrapper(app.mediacommon.PlayerCommandSet.EMPTY),
        LegacySessionAdapter(app.compat.SessionCompat(null)), SessionTokenInfo(SessionTokenData(Bundle())),
        app.media.session.AudioNotificationProvider(), Z3.PlayerMediaSession(p))

    @Test
    fun sendsASourceEvent() {
        // The holder key 2 is what the listener receives as windowIndex.
        val h = RuntimeHolder(AndroidJsiRuntime(WeakReference(null), host)).apply { key = 2 }
        val p = MediaPeriodId("u")
        val d = LoadData(1, 2)
        val got = ArrayList<Any?>()
        CallbackAdapter(h, p, d, 0).accept(object : source.SourceEventListener {
            override fun onSourceEvent(windowIndex: Int, periodId: MediaPeriodId?, data: LoadData) { got.addAll(listOf(windowIndex, periodId, data)) }
        })
        assertEquals(listOf(2, p, d), got)
    }

    @Test
    fun runsTheScreenshotStep() {
        val am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        val j = ScreenshotCaptureCheck()
        // apply returns the running process list and records one check on j.
        assertEquals(am.runningAppProcesses, CallbackAdapter(ScreenshotConfig(), j, ScreenshotListener(), 0).apply(am))
        assertEquals(1, j.checks.size)
    }

    @Test
    fun callsAMethodReflectively() {
        val m = Class::class.java.getMethod("isAssignableFrom", Class::class.java)
        // Calls Number.class.isAssignableFrom(Integer.class) through reflection, which gives true.
        assertEquals(true, CallbackAdapter(m, Number::class.java, Integer::class.java, 0).invokeMethod())
    }

    @Test
    fun makesATrackInfoPerIndex() {
        val a = CallbackAdapter(k3.TrackSelectionParameters(), "en", "Main", 0)
        // Makes one TrackInfo per format: e holds that format's value from the int array and c
        // holds its index. An empty group gives an empty list.
        val infos = a.createPromiseChain(1, J2.TrackGroup(J2.Format(), J2.Format()), intArrayOf(4, 3))
        assertEquals(listOf(4, 3), infos.map { (it as selection.TrackInfo).e })
        assertEquals(listOf(0, 1), infos.map { (it as selection.TrackInfo).c })
        assertTrue(a.createPromiseChain(1, J2.TrackGroup(), intArrayOf()).isEmpty())
    }

    @Test
    fun forwardsACustomCommand() {
        val p = l8.SimplePlayer().apply { setItems(listOf(l8.MediaItem(null))); seekTo(3000) }
        val ch = SessionChannel(session(p))
        val msg = Z3.SessionCommand(Bundle.EMPTY, "expo.modules.audio.action.SEEK_FORWARD")
        // The seek-forward command goes through the channel to the notification provider and moves
        // the player from 3000 to 13000.
        CallbackAdapter(ch, msg, Bundle.EMPTY, 0).onReceive(ControllerDetails("app", null, false, 0))
        assertEquals(13000L, p.getCurrentPosition())
    }

    @Test
    fun callsASyncFunctionWrappingItsErrors() {
        fun call(vararg args: Any?, body: (Array<Any?>) -> Any?) =
            CallbackAdapter(SyncFunction("add", arrayOf(id, id), ReturnType { "$it" }, body), "Math", host, 0).invoke(arrayOf(*args))
        // The body's sum 5 goes through ReturnType and comes back as "5".
        assertEquals("5", call(2, 3) { (it[0] as Int) + (it[1] as Int) })
        val boom = IllegalStateException("boom")
        // A plain exception is wrapped in an UnexpectedException inside a FunctionCallException
        // that names the function. A coded error keeps its code.
        val e = assertThrows(FunctionCallException::class.java) { call(2, 3) { throw boom } }
        assertEquals("add", e.functionName)
        assertSame(boom, (e.cause as UnexpectedException).cause)
        val coded = assertThrows(FunctionCallException::class.java) { call(2, 3) { throw failures.CodedError("E_X", "x") } }
        assertEquals("E_X", (coded.cause as CodedException).code)
        // One argument for a two-parameter function is rejected before the body runs.
        val count = assertThrows(FunctionCallException::class.java) { call(2) { 0 } }
        assertEquals("ERR_INVALID_ARGS_NUMBER", count.code)
    }

    @Test
    fun runsSessionWorkOnTheMainHandler() {
        val s = session()
        val c = ControllerDetails("app", null, false, 0)
        val got = ArrayList<Any?>()
        val task = object : PlayerCommandTask {
            override fun apply(player: PlayerWrapper, controller: ControllerDetails, args: List<*>) { got.addAll(listOf(player, controller, args)) }
        }
        // The task receives the session's player, the controller and the args. The future then
        // completes with result code 0.
        val f = CallbackAdapter(s, c, task, 0).apply(listOf("i"))
        assertEquals(listOf(s.player, c, listOf("i")), got)
        assertEquals(0, (f.get() as Z3.SessionResult).resultCode)
        val item = ResolvedItem(listOf("i"), 0, 0)
        CallbackAdapter(s, c, SessionRequest { p, r -> got.addAll(listOf(p, r)) }, 3).apply(item).get()
        assertSame(item, got.last())
        // Once the session is released the task is not run, so got keeps its 3 + 2 entries.
        s.released = true
        CallbackAdapter(s, c, task, 0).apply(listOf("j")).get()
        assertEquals(5, got.size)
    }

    @Test
    fun launchesAsyncFunctionsOnTheirQueue() {
        val p = PromiseImpl()
        val now = CustomQueue(CoroutineScope(Dispatchers.Unconfined))
        // A MAIN-queue function is posted to the main looper, and idling the looper resolves it
        // with 1.
        CallbackAdapter("Math", PromiseFunction("f", arrayOf(id), QueueType.MAIN) { a, pr -> pr.resolve(a[0]) }, host, 9).invoke(arrayOf(1), p)
        shadowOf(Looper.getMainLooper()).idle()
        // A CustomQueue over Unconfined runs inline, so this result follows straight after.
        CallbackAdapter("Math", CoroutineFunction("g", arrayOf(id), now) { it[0] }, host, 0).invoke(arrayOf(2), p)
        CallbackAdapter("Math", PromiseFunction("h", arrayOf(), now) { _, _ -> throw IllegalStateException() }, host, 9).invoke(arrayOf(), p)
        assertEquals(listOf(1, 2), p.results.take(2))
        assertTrue(p.results[2] is FunctionCallException)
        // A function that names a queue other than a CustomQueue it can run on fails with
        // UnexpectedStateException.
        assertThrows(errors.UnexpectedStateException::class.java) {
            CallbackAdapter("Math", CoroutineFunction("g", arrayOf(), "other") { 0 }, host, 0).invoke(arrayOf(), p)
        }
    }
}
