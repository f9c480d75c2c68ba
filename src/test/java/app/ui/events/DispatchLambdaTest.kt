/*
 * Drives DispatchLambda, a callable built from a receiver, a selector integer and a captured
 * value; its invoke runs a different action on its argument for each selector. Each test builds
 * the receiver and captured value that a selector expects and calls run one or more times. It then
 * checks the side effects left on those objects: cancelled calls, drawn commands, focus, popup
 * position, touch state, input sessions, frame callbacks and composition content.
 */
package app.ui.events

import action.BlockAction
import android.app.Activity
import android.os.Looper
import android.view.Choreographer
import android.view.MotionEvent
import android.view.inputmethod.InputConnectionWrapper
import androidx.lifecycle.LifecycleState
import composition.CompositionLocalValue
import draw.Canvas
import draw.DrawCommand
import draw.DrawScope
import flow.FlowCollector
import focus.FocusOwnerHolder
import focus.WeakReferenceHolder
import frame.FrameCallback
import key.KeyEventData
import kotlinx.coroutines.DisposableHandle
import layer.LayoutNodeState
import measure.MeasurementResult
import modifier.ModifierConfig
import modifier.ScopeReceiver
import node.LayoutNodeConfig
import node.NodeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import owner.LayoutNodeOwner
import platform.CallbackRegistry
import platform.ChoreographerHolder
import platform.CompositeDisposable
import platform.CompositionHost
import platform.InputConnectionHolder
import platform.LifecycleAwareHolder
import platform.SubcomposeLayoutScope
import platform.ViewLifecycle
import platform.ViewTreeOwner
import platform.WeakListener
import popup.PopupResult
import popup.PositionProvider
import popup.PositionProviderHolder
import predicate.PredicateFunction
import resource.ResourceProvider
import textinput.ViewHolderRef
import touch.TouchDispatchState
import touch.TouchDispatcher
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
  /**
   * A fresh DispatchLambda is built for every call, so state carries over between calls only
   * through the receiver and captured objects.
   */
  private fun run(r: Any, s: Int, c: Any, v: Any?) = DispatchLambda(r, s, c).invoke(v)

  @Test
  fun cancelsThePendingCallOnFailure() {
    val call = PendingCall()
    // Selector 0, given an IOException, returns Unit and cancels the captured call.
    assertEquals(Unit, run(PendingCallHolder(), 0, call, IOException("x")))
    assertTrue(call.cancelled)
  }

  @Test
  fun drawSelectorsDrawTheCommandAtTheOrigin() {
    val d = DrawScope()
    val cmd = DrawCommand()
    val m = FloatArray(16)
    // Selectors 1, 5, 6 and 14 each unpack a different config type. All of them draw the receiver
    // command at offset 0,0, with the config's value as the last recorded argument.
    run(cmd, 1, ModifierConfig(0.5f), d)
    run(cmd, 5, NodeConfig(0.25f), d)
    run(cmd, 6, LayoutNodeConfig(m), d)
    run(cmd, 14, ResourceProvider { "img" }, d)
    assertEquals(listOf(listOf(cmd, 0, 0, 0.5f), listOf(cmd, 0, 0, 0.25f), listOf(cmd, 0, 0, m), listOf(cmd, 0, 0, "img")), d.canvas.drawn)
  }

  @Test
  fun updatesFocusWithTheResolvedScope() {
    val f = FocusOwnerHolder()
    // Selector 2 focuses the captured scope's value "b", not the argument's "a".
    run(f, 2, ScopeReceiver("b"), ScopeReceiver("a"))
    assertEquals("b", f.focused)
  }

  @Test
  fun repositionsThePopup() {
    val h = PositionProviderHolder(PositionProvider(0, 0))
    val p = PositionProvider(4, 7)
    // Selector 3 swaps in the captured position provider, copies its 4,7 into the holder and
    // returns a PopupResult.
    assertTrue(run(h, 3, p, MeasurementResult()) is PopupResult)
    assertSame(p, h.positionProvider)
    assertEquals(listOf(4, 7), listOf(h.x, h.y))
  }

  @Test
  fun keyFilterYieldsTheValueOnlyWhenThePredicateHolds() {
    val v = CompositionLocalValue(1)
    val p = PredicateFunction { (it as KeyEventData).keyCode == 66 }
    // Selector 4 returns the captured value when the predicate accepts the key event and returns
    // null otherwise, so key code 66 passes and 4 fails.
    assertSame(v, run(p, 4, v, KeyEventData(66)))
    assertNull(run(p, 4, v, KeyEventData(4)))
  }

  @Test
  fun drawBlockRunsWithTheOtherScopesParametersAndRestoresItsOwn() {
    val ca = Canvas()
    val cb = Canvas()
    val la = LayoutNodeState()
    val lb = LayoutNodeState()
    val a = LayoutNodeOwner(LayoutNodeOwner.Ops(2f, 0, ca, 1L, la))
    val b = LayoutNodeOwner(LayoutNodeOwner.Ops(3f, 1, cb, 2L, lb))
    var seen: List<Any?>? = null
    // The block records the saver parameters it sees and then throws, so the test can check that
    // restoring still happens on failure.
    val block = BlockAction { o -> o.saverOps().run { seen = listOf(T(), X(), R(), b0(), c) }; throw IllegalStateException() }
    // runCatching swallows the block's exception; the assertions below check the state before and
    // after the throw.
    runCatching { run(b, 7, block, a) }
    // Inside the block, b reports a's five parameters, which shows that selector 7 swaps the other
    // scope's values in.
    assertEquals(listOf(2f, 0, ca, 1L, la), seen)
    assertEquals(listOf(3f, 1, cb, 2L, lb), b.saverOps().run { listOf(T(), X(), R(), b0(), c) })
    // a's canvas is saved and restored once and b's canvas is not saved at all, so drawing went
    // through a's canvas.
    assertEquals(listOf(1, 1, 0), listOf(ca.saves, ca.restores, cb.saves))
  }

  @Test
  fun touchDownSetsTheDispatchStateFromTheViewsAnswer() {
    val m = AudioRouteMonitor()
    val seen = ArrayList<Int>()
    val t = TouchDispatcher { seen += it.actionMasked; false }
    // A down event that the view declines leaves the state NotDispatching.
    run(m, 8, t, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    assertEquals(TouchDispatchState.NotDispatching, m.state)
    val y = TouchDispatcher { seen += it.actionMasked; true }
    // The view accepts this move event, yet the state stays NotDispatching; the following down
    // event with a true answer is what sets Dispatching.
    run(m, 8, y, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 0f, 0))
    assertEquals(TouchDispatchState.NotDispatching, m.state)
    run(m, 8, y, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    assertEquals(TouchDispatchState.Dispatching, m.state)
    // Every event still reaches the view; 0 and 2 are the masked actions for down and move.
    assertEquals(listOf(0, 2, 0), seen)
  }

  @Test
  fun createsASessionForTheInputConnection() {
    val w = WeakListener()
    val i = InputConnectionHolder(DisposableHandle {})
    // Selector 9 returns a CompositeDisposable tied to the receiver listener, whose factory
    // carries kind 11 and the captured connection holder.
    val s = run(w, 9, i, FlowCollector()) as CompositeDisposable
    assertSame(w, s.listener)
    assertEquals(listOf(11, i), listOf(s.factory.kind, s.factory.arg))
  }

  @Test
  fun disposingTheSessionDetachesItsConnections() {
    var closed = 0
    var disposed = 0
    val c = object : InputConnectionWrapper(null, false) {
      override fun closeConnection() { closed++ }
    }
    val w = ViewHolderRef(c)
    val s = CompositeDisposable(WeakListener(), scope.ScopeFactory(11, null))
    // Two observer slots are filled by hand, one a weak reference to the holder and one empty, so
    // that disposal meets both cases.
    s.observers.items[0] = WeakReferenceHolder(w)
    s.observers.items[1] = WeakReferenceHolder(null)
    s.observers.count = 2
    val i = InputConnectionHolder { disposed++ }
    i.holder.connection.set(c)
    // Selector 10 disposes the session. It closes the live connection once, runs the holder's
    // dispose handle once, empties the observers and clears the holder's connection reference.
    run(s, 10, i, Throwable())
    assertTrue(s.disposed)
    assertNull(w.connection)
    assertEquals(listOf(1, 1, 0, null), listOf(closed, disposed, s.observers.count, i.holder.connection.get()))
  }

  @Test
  fun cancelsFrameCallbacks() {
    var frames = 0
    val a = FrameCallback { frames++ }
    val b = FrameCallback { frames++ }
    val reg = CallbackRegistry().apply { callbacks += listOf(a, b) }
    // Selector 11 removes the captured callback from the registry and keeps the rest in order.
    run(reg, 11, a, Throwable())
    assertEquals(listOf(b), reg.callbacks)
    val ch = Choreographer.getInstance()
    ch.postFrameCallback(a)
    // Selector 12 removes the posted callback from the Choreographer, so a second of idling runs
    // no frame.
    run(ChoreographerHolder(ch), 12, a, Throwable())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    assertEquals(0, frames)
  }

  @Test
  fun setsContentOnceTheLifecycleOwnersAreAvailable() {
    val v = Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView
    val lc = ViewLifecycle(LifecycleState.CREATED)
    val h = LifecycleAwareHolder(CompositionHost())
    val sc = SubcomposeLayoutScope(ViewTreeOwner(lc), v)
    val content = { _: Any?, _: Any? -> null }
    // With the lifecycle only CREATED, the first call stores the content and registers the holder
    // as an observer, but it does not yet hand the content to the host.
    run(h, 13, content, sc)
    assertSame(content, h.content)
    assertSame(lc, h.job)
    assertEquals(listOf(h), lc.observers)
    assertNull(h.host.content)
    // A second call passes the stored content on to the host.
    run(h, 13, content, sc)
    assertSame(content, h.host.content!!.block.content)
    h.active = true
    // Once active is set, a new content block is not stored and the holder keeps the first one.
    run(h, 13, { _: Any?, _: Any? -> 1 }, sc)
    assertSame(content, h.content)
  }
}
