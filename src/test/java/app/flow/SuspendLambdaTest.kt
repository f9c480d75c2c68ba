/*
 * Exercises SuspendLambda through its many constructors by invoking it directly with a
 * continuation and checking what it does to the collaborators it was built with. Every test goes
 * through the private run helper, so a body that finishes without suspending returns its value at
 * once, while one that suspends keeps the caller waiting until it resumes. Long-running bodies are
 * started with launch, often UNDISPATCHED so they reach their first suspension before the next
 * assertion, then polled with await and cancelled at the end so runBlocking can return.
 */
package app.flow

import android.net.Uri
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import anim.AnimatedValue
import app.ui.props.PositionState
import assets.AssetDownloadException
import assets.AssetDownloader
import channels.BufferedMessageChannel
import com.sun.net.httpserver.HttpServer
import continuation.SuspendBlock
import coroutines.Awaitable
import coroutines.Scope
import dispatch.RequestRunner
import errors.UnreachableError
import events.HostListener
import expo.modules.fetch.NativeResponse
import expo.modules.securestore.SecureStoreOptions
import expo.modules.ui.HorizontalPagerProps
import fetchstate.ResponseState
import flows.ValueFlow
import flows.asFlow
import functions.Action
import functions.SuspendQuadFunction
import functions.SuspendTriFunction
import geometry.Bounds
import geometry.Point
import handlers.PressHandler
import input.PointerChange
import input.PointerScope
import interactions.InteractionSource
import interactions.PressInteraction
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import layout.LayoutHandle
import layoutcalc.BoundsCalculator
import locks.MutexLock
import material.AwaitScope
import material.InteractionTracker
import material.TapTarget
import modules.ModuleHost
import mutexes.MutatePriority
import net.HttpReply
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import platform.InputSessionScope
import platform.InterceptedScope
import platform.InterceptorChain
import platform.SessionRequest
import platform.SnapshotSync
import progress.ProgressSource
import running.TaskRunner
import secure.StoreModule
import snapshots.SnapshotState
import specs.RequestSpec
import tapping.PressDetector
import tasks.TaskHooks
import velocity.VelocityMath.pack
import viewing.VisibilityNode

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class SuspendLambdaTest {
    /**
     * Hands p and the current continuation to invoke. If invoke returns a value rather than the
     * suspension marker, that value is the result; otherwise the caller stays suspended until the
     * continuation is resumed.
     */
    private suspend fun SuspendLambda.run(p: Any? = null): Any? = suspendCoroutineUninterceptedOrReturn { invoke(p, it) }

    /**
     * Adapts a plain CoroutineScope to Scope by delegation, so cancelling the wrapped Job is
     * visible through the adapter.
     */
    private fun scope(s: CoroutineScope): Scope = object : Scope, CoroutineScope by s {}

    /**
     * On the JVM a one-argument suspend lambda is a Function2 of that argument and a Continuation,
     * so this cast lets tests pass suspend lambdas where the raw function type is expected.
     */
    private fun fn(f: suspend (Any?) -> Any?) = f as Function2<Any?, Any?, Any?>

    /**
     * Polls every 5 ms and times out after 5 seconds, so a state that never arrives fails the test
     * instead of hanging it.
     */
    private suspend fun await(done: () -> Boolean) = withTimeout(5000) { while (!done()) delay(5) }

    /**
     * Returns whatever block throws, or null when it completes. runCatching also catches
     * cancellation, so a cancelled block counts as a failure here.
     */
    private fun failure(block: suspend () -> Any?) = runBlocking { runCatching { block() }.exceptionOrNull() }

    /** A handler of the kind the gesture caller hands in: it keeps what it is called with. */
    private class Handler : SuspendBlock(3, null), SuspendTriFunction, SuspendQuadFunction {
        /**
         * Arguments of the latest call, or null until the first call.
         */
        var got: List<Any?>? = null

        /**
         * Records the two leading arguments and returns Unit at once, so this handler never
         * suspends.
         */
        override fun call(a: Any?, b: Any?, cont: Continuation<Any?>): Any? = Unit.also { got = listOf(a, b) }

        /**
         * Used when the caller forwards an extra value. Records all three arguments.
         */
        override fun call(a: Any?, b: Any?, c: Any?, cont: Continuation<Any?>): Any? = Unit.also { got = listOf(a, b, c) }

        override fun invokeSuspend(result: Any?) = result
    }

    @Test
    fun runsBlockThenCancelsScope() = runBlocking {
        val job = Job()
        var got: Any? = null
        // The block receives "v". run returns Unit, and the scope's Job ends up cancelled.
        val r = SuspendLambda(fn { got = it }, "v", scope(CoroutineScope(job)), null, 0).run()
        assertEquals(listOf("v", Unit, true), listOf(got, r, job.isCancelled))
        val kept = Job()
        // When the block throws, the IOException reaches the caller and this Job stays active, so
        // the cancel is skipped on failure.
        assertTrue(failure { SuspendLambda(fn { throw IOException() }, 1, scope(CoroutineScope(kept)), null, 0).run() } is IOException)
        assertFalse(kept.isCancelled)
    }

    @Test
    fun rerunsBlockOnEachSnapshotValue() = runBlocking {
        val s = mutableIntStateOf(1)
        val seen = mutableListOf<Any?>()
        // The read of s inside the Action is tracked, so each applied change delivers the new
        // value to the block. Here the scope arrives as the run argument.
        val j = launch { SuspendLambda(Action { s.intValue }, fn { seen += it }, null, 1).run(scope(this)) }
        await { seen == listOf(1) }
        // Only a change applied through a snapshot is observed. It adds 2 after the first value 1.
        Snapshot.withMutableSnapshot { s.intValue = 2 }
        await { seen == listOf(1, 2) }
        // This collection never ends on its own, so the job must be cancelled.
        j.cancel()
    }

    @Test
    fun restartsGestureHandlerInModifierScope() = runBlocking {
        val m = GestureModifier(GestureScope())
        val e = GestureEvent(mapOf("a" to 0f))
        val h = Handler()
        // The handler gets the modifier's scope and the event, and its Unit becomes the result.
        assertEquals(Unit, SuspendLambda(m, null, h).run(e))
        assertEquals(listOf(m.scope, e), h.got)
        // A Pair is split across the three-argument call after the scope, giving scope, event and
        // "t".
        SuspendLambda(h, m, null, 3).run(e to "t")
        assertEquals(listOf(m.scope, e, "t"), h.got)
    }

    @Test
    fun runsDragSessionUnderMutexWithFlag() = runBlocking {
        val d = mutableListOf<Float>()
        val c = DragController { d += it; it }
        var on = false
        // Inside the block the active flag is set, and scrollBy hands 3f to the controller's
        // callback. After run returns, the flag is clear and the mutex is unlocked.
        SuspendLambda(c, MutatePriority.UserInput, fn { on = c.active.on; (it as DragSession).scrollBy(3f) }, null).run()
        assertEquals(listOf(true, false, false), listOf(on, c.active.on, c.mutex.mutex.isLocked))
        assertEquals(listOf(3f), d)
        // A throwing block still clears the active flag, and its exception reaches the caller
        // unchanged.
        val e = failure { SuspendLambda(c, fn { throw IllegalStateException("x") }, null, 4).run(c.session) }
        assertEquals("x", e?.message)
        assertFalse(c.active.on)
        val n = TransformNode()
        // The node keeps the given session as its dragSession. Scrolling its TransformSession by
        // 2f reaches the same callback.
        SuspendLambda(n, fn { (it as TransformSession).scrollBy(2f) }, null, 9).run(c.session)
        assertSame(c.session, n.dragSession)
        assertEquals(listOf(3f, 2f), d)
    }

    @Test
    fun deliversDragDeltasAndStopSpeed() = runBlocking {
        val got = mutableListOf<Any?>()
        val n = DraggableNode({ _, speed, _ -> got += speed }, true, Axis.Vertical)
        // Of the packed point (1, 2), only the y value reaches the delta callback on this vertical
        // node, and it arrives as -2f.
        SuspendLambda(SuspendHandler { cb, _ -> cb(Point(pack(1f, 2f))) }, n, null, 6).run(DeltaEvent { got += it })
        // The stop velocity's y of -300 reaches the stop callback as 300f, with the same sign
        // flip.
        SuspendLambda(n, StopEvent(pack(0f, -300f)), null, 7).run(scope(this))
        val t = TransformNode().apply { dragSession = DragSession { got += it; it } }
        // A bare 4f given to the TransformSession reaches the node's dragSession unchanged.
        SuspendLambda(SuspendHandler { cb, _ -> cb(4f) }, t, null, 8).run(t.transformSession)
        assertEquals(listOf(-2f, 300f, 4f), got)
    }

    @Test
    fun detectsTapsWithinSlop() = runBlocking {
        val ps = PointerScope()
        val taps = mutableListOf<Long>()
        // Pointer 1 is released 2 px from where it went down, inside the 8 px slop given below.
        // Pointer 2 is expected to give no tap.
        listOf(PointerChange(1, pack(3f, 4f), true), PointerChange(1, pack(5f, 4f), false), PointerChange(2, 0, true), PointerChange(2, pack(50f, 0f), false))
            .forEach { ps.changes.trySend(it) }
        // Closing the channel lets the detector's loop end once the queued changes are used up, so
        // run returns.
        ps.changes.close()
        SuspendLambda(PressDetector(8f), ps, PressHandler { taps += it }, null, 17).run()
        // The tap is reported at the release position (5, 4), not the down position.
        assertEquals(listOf(pack(5f, 4f)), taps)
    }

    @Test
    fun tapSendsPressAndReleaseThenClicks() = runBlocking {
        val src = InteractionSource()
        val seen = mutableListOf<Any?>()
        var clicks = 0
        // Collecting UNDISPATCHED subscribes before anything is emitted, so neither the Press nor
        // the Release is missed.
        val c = launch(start = UNDISPATCHED) { src.interactions().asFlow().collect { seen += it } }
        val ps = PointerScope()
        ps.changes.trySend(PointerChange(1, pack(3f, 4f), true))
        ps.changes.trySend(PointerChange(1, pack(3f, 4f), false))
        ps.changes.close()
        SuspendLambda(ps, PressInteraction(src), TapTarget { clicks++ }, null, 28).run()
        await { seen.size == 2 }
        c.cancel()
        assertEquals(1, clicks)
        assertEquals(pack(3f, 4f), (seen[0] as PressInteraction.Press).position)
        // The Release refers to the very Press emitted first.
        assertSame(seen[0], (seen[1] as PressInteraction.Release).press)
    }

    @Test
    fun awaitsJobThenRunsBlock() = runBlocking {
        val d = CompletableDeferred<Unit>()
        val got = mutableListOf<Any?>()
        val block = SuspendLambda(fn { got += it }, "b", scope(CoroutineScope(Job())), null, 0)
        // UNDISPATCHED runs the body up to the wait on d, so the next check sees the block not yet
        // run.
        val j = launch(start = UNDISPATCHED) { SuspendLambda(Awaitable(d), block, null).run(scope(this)) }
        assertTrue(got.isEmpty())
        d.complete(Unit)
        j.join()
        assertEquals(listOf("b"), got)
        val failed = CompletableDeferred<Unit>().apply { completeExceptionally(IOException()) }
        // A failed deferred makes the wait throw. The IOException propagates and the block is not
        // run again.
        assertTrue(failure { SuspendLambda(Awaitable(failed), block, null).run(null) } is IOException)
        assertEquals(1, got.size)
    }

    @Test
    fun tearsDownHostUnderLockOnceReady() = runBlocking {
        val ready = CompletableDeferred<Unit>()
        var gone = 0
        val h = ModuleHost(Awaitable(ready), HostListener { gone++ }).apply { modules["m"] = 1 }
        // Teardown waits for ready, so nothing happens while it is incomplete.
        val j = launch(start = UNDISPATCHED) { SuspendLambda(12, null, h).run() }
        assertEquals(0, gone)
        ready.complete(Unit)
        j.join()
        // Once ready, the listener fires once, the module map is emptied and the mutex is
        // released.
        assertEquals(listOf(1, true, false), listOf(gone, h.modules.isEmpty(), (h.lock as MutexLock).mutex.isLocked))
        val bad = ModuleHost(Awaitable(ready), HostListener { error("d") })
        // A throwing listener surfaces its error, yet the lock is still released afterwards.
        assertEquals("d", failure { SuspendLambda(12, null, bad).run() }?.message)
        assertFalse((bad.lock as MutexLock).mutex.isLocked)
    }

    @Test
    fun downloadsAssetIntoFile() = runBlocking {
        // Port 0 takes any free port, which is read back from srv.address when the URLs are built.
        val srv = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        srv.createContext("/") { x ->
            val body = if (x.requestURI.path == "/a") "abc".toByteArray() else ByteArray(0)
            // Only /a has a body. /e answers 200 with none and /x answers 404, and a length of -1
            // tells HttpServer that no body follows.
            x.sendResponseHeaders(if (x.requestURI.path == "/x") 404 else 200, if (body.isEmpty()) -1 else 3)
            x.responseBody.use { it.write(body) }
        }
        srv.start()
        try {
            val f = File.createTempFile("asset", ".png")
            // Every download writes into the same temp file, replacing what the previous call left
            // there.
            fun get(path: String) = SuspendLambda(AssetDownloader(2000), URI("http://127.0.0.1:${srv.address.port}$path"), f, null, 13)
            assertEquals(Uri.fromFile(f), get("/a").run())
            assertEquals(3L, f.length())
            get("/e").run()
            // An empty 200 response still succeeds, but it truncates the file from 3 bytes to 0
            // and logs a warning under ExpoAsset.
            assertEquals(0L, f.length())
            assertTrue(ShadowLog.getLogsForTag("ExpoAsset")[0].msg.endsWith("is empty. It might be conflicting with another asset, or corrupted."))
            // A 404 fails with AssetDownloadException.
            assertTrue(failure { get("/x").run() } is AssetDownloadException)
        } finally {
            srv.stop(0)
        }
    }

    @Test
    fun queuesBringIntoViewRequests() = runBlocking {
        val vp = ViewportNode(pack(40f, 40f), this)
        val n = VisibilityNode(vp)
        fun req(b: Bounds) = SuspendLambda(n, LayoutHandle(0f, 0f, 0f, 0f), BoundsCalculator { b }, null, 14)
        // With no animation running, a request returns Unit at once. That includes the next one,
        // which is larger than the 40 by 40 viewport.
        assertEquals(Unit, req(Bounds(0f, 0f, 10f, 10f)).run())
        assertEquals(Unit, req(Bounds(0f, 0f, 50f, 50f)).run())
        // While the viewport is animating, requests are queued and their callers stay suspended.
        vp.animating = true
        val r0 = launch(start = UNDISPATCHED) { req(Bounds(0f, 0f, 100f, 100f)).run() }
        launch(start = UNDISPATCHED) { req(Bounds(10f, 10f, 50f, 50f)).run() }
        val v = vp.requests.vector
        assertEquals(Bounds(10f, 10f, 50f, 50f), (v.items[1] as ViewRequest).boundsProvider.invoke())
        launch(start = UNDISPATCHED) { req(Bounds(200f, 200f, 250f, 250f)).run() }
        // This request cancels r0 and leaves itself as the only queued entry.
        assertTrue(r0.isCancelled)
        assertEquals(listOf(1, Bounds(200f, 200f, 250f, 250f)), listOf(v.size, (v.items[0] as ViewRequest).boundsProvider.invoke()))
        // Queued requests never resume on their own, so they are cancelled to let runBlocking
        // finish.
        coroutineContext.cancelChildren()
    }

    @Test
    fun runsTaskBetweenHooks() = runBlocking {
        val log = mutableListOf<String>()
        val hooks = TaskHooks({ log += "start" }, { log += "finish" })
        assertEquals(Unit, SuspendLambda(hooks, TaskRunner { _, _ -> log += "run" }, null, 15, false).run())
        // A failing task still gets its finish hook before the IOException is rethrown.
        assertTrue(failure { SuspendLambda(hooks, TaskRunner { _, _ -> throw IOException() }, null, 15, false).run() } is IOException)
        // When the start hook throws, the task is skipped but the finish hook still runs, and the
        // start error is what propagates.
        val e = failure { SuspendLambda(TaskHooks({ error("s") }, { log += "end" }), TaskRunner { _, _ -> log += "no" }, null, 15, false).run() }
        assertEquals(listOf("start", "run", "finish", "start", "finish", "end", "s"), log + e!!.message!!)
    }

    @Test
    fun readsSecureStoreItem() = runBlocking {
        val p = RuntimeEnvironment.getApplication().getSharedPreferences("store", 0)
        // The stored key joins the service name and the item key with a dash. The read below finds
        // it from "token" and the options' service "svc".
        p.edit().putString("svc-token", "abc123").commit()
        val read = SuspendLambda(StoreModule(p), "token", SecureStoreOptions("svc"), null, 16)
        assertEquals("abc123", read.run())
        // An unknown resume label makes invokeSuspend fail with the usual state-machine message
        // checked below.
        read.resumeLabel = 9
        assertEquals("call to 'resume' before 'invoke' with coroutine", failure { read.invokeSuspend(Unit) }?.message)
    }

    @Test
    fun forwardsBackProgressThenDismisses() = runBlocking {
        val src = ProgressSource()
        src.channel.trySend(0.5f)
        src.channel.close()
        val av = AnimatedValue(0f)
        var dismissed = false
        // The outer block hands its progress flow to the inner one. The inner one moves av to each
        // value and runs the Action once the channel closes.
        SuspendLambda(fn { SuspendLambda(Action { dismissed = true }, av, null, 27).run(it) }, src, null, 18).run()
        assertEquals(listOf(0.5f, true), listOf(av.value, dismissed))
        // A flow that throws CancellationException puts av back to 0 instead of leaving it at the
        // last value.
        SuspendLambda(Action { }, av, null, 27).run(ValueFlow { _, _ -> throw CancellationException() })
        assertEquals(0f, av.value)
        // A block that returns without collecting the flow is rejected with this error.
        assertEquals("You must collect the progress flow", failure { SuspendLambda(fn { }, ProgressSource(), null, 18).run() }?.message)
    }

    @Test
    fun streamsFetchBodyThenFinalises() = runBlocking {
        val r = NativeResponse(ResponseState.BODY_STREAMING_STARTED)
        // Copying the stream fires didComplete and then readyForJSFinalization, leaves "hi" in
        // sink and is expected to reach BODY_COMPLETED.
        assertEquals(Unit, SuspendLambda(HttpReply(HttpReply.Body(ByteArrayInputStream("hi".toByteArray()))), r, null, 19, false).run())
        assertEquals(listOf("didComplete", "readyForJSFinalization"), r.events)
        assertEquals(listOf("hi", ResponseState.BODY_COMPLETED), listOf(r.sink.toString(), r.B()))
        var closed = false
        val broken = object : InputStream() {
            override fun read(): Int = throw IOException("r")

            override fun close() {
                closed = true
            }
        }
        val failed = NativeResponse(ResponseState.RESPONSE_RECEIVED)
        // A read error still closes the input stream, sends no events and propagates with its own
        // message.
        assertEquals("r", failure { SuspendLambda(HttpReply(HttpReply.Body(broken)), failed, null, 19, false).run() }?.message)
        assertEquals(listOf(true, 0), listOf(closed, failed.events.size))
    }

    @Test
    fun executesRequestIntoHolder() = runBlocking {
        val h = Ref.ObjectRef<Any?>()
        val spec = RequestSpec("u")
        // The runner's result is stored in h.element. The options it receives carry flags 23.
        assertEquals(Unit, SuspendLambda(h, spec, null, 20).run(RequestRunner { s, o, _ -> listOf(s.spec, o.flags) }))
        assertEquals(listOf(spec, 23), h.element)
    }

    @Test
    fun animatesValueToFollowState() = runBlocking {
        val s = mutableFloatStateOf(1f)
        val av = AnimatedValue(0f)
        val j = launch { SuspendLambda(s, av, null, 21).run(scope(this)) }
        await { av.value == 1f }
        Snapshot.withMutableSnapshot { s.floatValue = 0.25f }
        await { av.value == 0.25f }
        j.cancel()
    }

    @Test
    fun interceptorChainHoldsSessionAndNeverReturns() = runBlocking {
        val chain = InterceptorChain(AwaitScope())
        // This body holds the session and never returns, so the job is still active after a yield
        // until it is cancelled.
        val j = launch(start = UNDISPATCHED) { SuspendLambda(chain, SessionRequest(), InputSessionScope(), null, 23).run() }
        yield()
        assertTrue(j.isActive)
        j.cancelAndJoin()
        var got: Any? = null
        val isc = InputSessionScope()
        // The block receives an InterceptedScope around the given session. When the block returns,
        // UnreachableError is thrown, so there is no normal result.
        assertTrue(failure { SuspendLambda(fn { got = it }, chain, null, 24).run(isc) } is UnreachableError)
        assertSame(isc, (got as InterceptedScope).session)
    }

    @Test
    fun appliesGlobalSnapshotOncePerPendingChange() = runBlocking {
        SnapshotState.lock
        val s = mutableIntStateOf(0)
        val applied = mutableListOf<Set<Any>>()
        val h = Snapshot.registerApplyObserver { c, _ -> applied += c }
        // A write outside any snapshot stays pending in the global snapshot until something
        // applies it.
        s.intValue = 1
        SnapshotSync.pending.set(true)
        val ch = BufferedMessageChannel().apply { trySend(Unit); trySend(Unit); close() }
        // Both messages are consumed, yet s shows up in exactly one applied set, and the pending
        // flag ends false.
        assertEquals(Unit, SuspendLambda(25, null, ch).run())
        h.dispose()
        assertEquals(listOf(1, false), listOf(applied.count { s in it }, SnapshotSync.pending.get()))
    }

    @Test
    fun tracksPressesStillDown() = runBlocking {
        val src = InteractionSource()
        val t = InteractionTracker()
        val j = launch(start = UNDISPATCHED) { SuspendLambda(src, t, null, 26).run(scope(this)) }
        val p = PressInteraction.Press(1)
        src.emit(p)
        await { t.current === p }
        src.emit(PressInteraction.Release(p))
        // A Release of that press clears the tracker back to null.
        await { t.current == null }
        j.cancel()
    }

    @Test
    fun forwardsPageChanges() = runBlocking {
        val pg = PositionState(0, 0f) { 3 }
        val got = mutableListOf<Any?>()
        val j = launch(start = UNDISPATCHED) { SuspendLambda(pg, HorizontalPagerProps(), { p: Any? -> got += p }, null, 29).run() }
        for (page in 1..2) {
            // Yielding lets the collecting job run before each scroll.
            yield()
            pg.scrollToPage(page)
            await { got.size == page }
        }
        j.cancel()
        // Only changes are forwarded. The starting page 0 never appears.
        assertEquals(listOf(1, 2), got)
    }
}
