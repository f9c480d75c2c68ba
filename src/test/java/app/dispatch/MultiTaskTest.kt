/*
 * Exercises the four callables that MultiTask's constructor overloads build. Each one is invoked
 * with a context object and acts on the arguments it captured: it registers a script segment on a
 * React instance, places children in a column, builds paired enter and exit transitions, or
 * measures room for an anchored popup. Each test builds the task, invokes it once or more, and
 * checks only the side effects on the objects it passed in. Robolectric supplies the Application,
 * whose React host records log lines for inspection.
 */
package app.dispatch

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.mutableStateOf
import com.facebook.react.bridge.Callback
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.fenlara.app.MainApplication
import drawing.DrawCommand
import drawing.DrawScope
import drawing.LayoutScope
import drawing.Placeable
import layout.CrossAlignment
import layout.HorizontalAlignment
import layout.LayoutData
import layout.LayoutSpec
import spec.Item
import state.IntState
import transition.ResourceProvider
import transition.ValueSource
import ui.ConstraintMode
import ui.ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiTaskTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun registersASegmentOnTheRunningInstance() {
    val host = (app as MainApplication).reactHost as ReactHostImpl
    val inst = ReactInstance()
    var called = 0
    // The callback counts how often it runs. The log label and the segment number 7 must match
    // what the task writes into the host log and into inst.segments.
    MultiTask(7, 0, host, "registerSegment(7)", "/data/seg-7.js", Callback { called++ })(inst)
    assertEquals("registerSegment(7): Execute", host.n.log.last())
    assertEquals("/data/seg-7.js", inst.segments[7])
    assertEquals(1, called)
  }

  @Test
  fun placesChildrenInAColumn() {
    val c0 = DrawCommand(40, null)
    val c1 = DrawCommand(60, LayoutData(CrossAlignment(1f)))
    val spec = LayoutSpec(HorizontalAlignment(0f))
    // Horizontal placement follows x = (100 - width) * (1 + bias) / 2. c0 has no layout data, so
    // it takes the spec's bias 0 and gets (100 - 40) * 1 / 2 = 30. c1's own CrossAlignment(1f)
    // overrides the spec and gets (100 - 60) * 2 / 2 = 40. The y values come straight from the
    // offsets array, in child order.
    MultiTask(100, 1, arrayOf(c0, c1), spec, LayoutScope(0), intArrayOf(5, 50))(DrawScope())
    assertEquals(listOf(30, 5, 40, 50), listOf(c0.x, c0.y, c1.x, c1.y))
    // The same child and spec under LayoutScope(1) land at x 0, so the scope value alone changes
    // horizontal placement.
    MultiTask(100, 1, arrayOf(c1), spec, LayoutScope(1), intArrayOf(9))(DrawScope())
    assertEquals(0, c1.x)
    // Two children with only one y offset must fail instead of placing the second child anywhere.
    assertTrue(runCatching { MultiTask(100, 1, arrayOf(c0, c1), spec, LayoutScope(0), intArrayOf(1))(DrawScope()) }.isFailure)
  }

  @Test
  fun buildsMirroredEnterAndExitTransitions() {
    val (slide, fadeIn, fadeOut, size) = List(4) { Item(it) }
    val t = MultiTask(slide, fadeIn, fadeOut, 24, size)(ValueSource(ConstraintMode(1))) as ResourceProvider
    // Under ConstraintMode(1), the enter slide returns the full offset it is given (100), and the
    // exit slide returns the fixed distance 24 negated.
    assertEquals(listOf(100, -24), listOf(t.enter.data.slide!!.offset(100), t.exit.data.slide!!.offset(100)))
    assertEquals(0f to fadeIn, t.enter.data.fade)
    assertEquals(0f to fadeOut, t.exit.data.fade)
    // The size item reaches the provider's notifier adapter unchanged, as the same instance.
    assertSame(size, t.notifier!!.adapter.item)
    val m = MultiTask(slide, fadeIn, fadeOut, 24, size)(ValueSource(ConstraintMode(0))) as ResourceProvider
    // ConstraintMode(0) mirrors the pair: enter uses the fixed 24, and exit uses the full offset
    // negated (-100). The exit slide then carries the slide item itself.
    assertEquals(listOf(24, -100), listOf(m.enter.data.slide!!.offset(100), m.exit.data.slide!!.offset(100)))
    assertSame(slide, m.exit.data.slide!!.item)
  }

  @Test
  fun measuresSpaceForAnAnchoredPopup() {
    val v = View(app)
    val r = Rect().also { v.getWindowVisibleDisplayFrame(it) }
    val placed = mutableStateOf<Placeable?>(null)
    val (w, avail) = List(2) { IntState(0) }
    val task = MultiTask(ViewHolder(v), 16, placed, w, avail)
    // The packed long holds width 300 in its high 32 bits and 200 in its low 32 bits. It is
    // followed by the anchor's x 0 and y 300.
    val p = Placeable((300L shl 32) or 200, 0f, 300f)
    task(p)
    assertSame(p, placed.value)
    assertEquals(300, w.value)
    // The space above is 300 - top - 16. The space below is bottom - 16 - (300 + 200). The task
    // keeps whichever is larger and publishes the width to w.
    assertEquals(maxOf(300 - r.top - 16, r.bottom - 16 - 500), avail.value)
    task(Placeable(200, 0f, 5000f))
    // An anchor far below the frame caps the available space at the whole visible frame minus a 16
    // margin at each end.
    assertEquals(r.bottom - r.top - 32, avail.value)
    // With the trailing flag false, the result is the frame bottom minus one margin, whatever the
    // anchor position.
    task(Placeable(200, 0f, 0f, false))
    assertEquals(r.bottom - 16, avail.value)
  }
}
