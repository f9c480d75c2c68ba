/*
 * Drives TaskRunnable, which pairs an integer id with a target object and, on run(), performs the
 * action that id selects on that target. Each test builds targets that record their side effects,
 * runs them through the run helper and checks the effect. Everything runs synchronously on the
 * test thread, so results can be asserted right after run returns. Failure cases check that an
 * exception thrown by the target propagates out of run and what state is left behind.
 */
package com.facebook.react.fabric.mounting

import analytics.AnalyticsCollector
import android.view.View
import com.facebook.react.modules.debug.DevMenuModule
import com.facebook.react.modules.debug.DevSettingsModule
import com.facebook.react.modules.devloading.DevLoadingModule
import com.swmansion.worklets.AndroidUIScheduler
import io.appmetrica.analytics.impl.*
import java.io.IOException
import m5.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val ISE = IllegalStateException::class.java

    /**
     * Builds and runs in one step; the id alone decides what run does with t.
     */
    private fun run(id: Int, t: Any?) = TaskRunnable(id, t).run()

    @Test fun reactCoreTasks() {
        val s = SurfaceMountingManager()
        run(0, s)
        var back = 0
        run(11, f7.EventTarget { back++ })
        val menu = DevMenuModule()
        run(12, menu)
        val settings = DevSettingsModule()
        run(13, settings)
        val loading = DevLoadingModule()
        run(17, loading)
        // One run per target: the surface is stopped, the back callback fires once, the menu is
        // shown once, settings reloads once and the loading view is hidden.
        assertTrue(s.stopped && back == 1 && menu.shown == 1 && settings.reloads == 1 && !loading.visible)
    }

    @Test fun uiAndLibraryCallbacks() {
        val log = ArrayList<Int>()
        run(1, com.facebook.react.uimanager.DeferredUiAction { log += 1 })
        run(3, N.ActionCallback { log += 3 })
        // The view is laid out and then marked dirty again by requestLayout; id 4 must measure and
        // lay it out so the flag is cleared.
        val v = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 4, 2); requestLayout() }
        run(4, com.reactnativecommunity.picker.PickerMeasureAndLayout(v))
        assertFalse(v.isLayoutRequested)
        // An array target runs each Runnable in order, so 5 is logged before 50.
        run(5, arrayOf(Runnable { log += 5 }, Runnable { log += 50 }))
        // Id 6 drains the scheduler's queue.
        run(6, AndroidUIScheduler().apply { queue += Runnable { log += 6 } })
        run(7, k.MenuHost { log += 7 })
        run(9, d.DispatchTarget { log += 9 })
        run(10, f3.Flusher { log += 10 })
        run(14, h0.DevHolder { log += 14 })
        run(15, h1.ScopeTarget { log += 15 })
        assertEquals(listOf(1, 3, 5, 50, 6, 7, 9, 10, 14, 15), log)
    }

    @Test fun analyticsDeferredTasks() {
        val b = B0_2().also { run(18, it) }
        val g = Gb_2().also { run(19, it) }
        val e = e_2().also { run(20, it) }
        val s = s2_2().also { run(21, it) }
        val x = x1_2()
        // x is run once wrapped in an array (id 22) and once directly (id 23), hence its count of
        // 2 against 1 for the others.
        run(22, arrayOf<Any?>(x))
        run(23, x)
        assertEquals(listOf(1, 1, 1, 1, 2), listOf(b.runs, g.runs, e.runs, s.runs, x.runs))
    }

    @Test fun saveRegistryContents() {
        val reg = HashMap<String, Any?>()
        // Each supplier in the map is invoked and its value stored in the registry under the same
        // key.
        run(24, Ff.SaveableRegistryContents(reg, mapOf("k" to { 7 })))
        assertEquals(mapOf("k" to 7), reg)
    }

    @Test fun runAndClearPendingRunnable() {
        var n = 0
        val h = d.RunnableHolder().apply { pendingRunnable = Runnable { n++ } }
        // Id 8 runs pendingRunnable and clears it, so the second run finds nothing and n stays 1.
        run(8, h)
        run(8, h)
        assertTrue(n == 1 && h.pendingRunnable == null)
        val bad = Runnable { throw ISE.newInstance() }
        h.pendingRunnable = bad
        // When the runnable throws, the exception escapes run and the field is left holding it.
        assertThrows(ISE) { run(8, h) }
        assertSame(bad, h.pendingRunnable)
    }

    @Test fun semanticsCheck() {
        val h = h1.LayoutHost { }
        // A successful check clears the pending flag and counts one check.
        run(16, h)
        assertTrue(!h.semanticsCheckPending && h.semanticsChecks == 1)
        val broken = h1.LayoutHost { throw ISE.newInstance() }
        // When the check throws, the exception escapes and the pending flag stays set.
        assertThrows(ISE) { run(16, broken) }
        assertTrue(broken.semanticsCheckPending)
    }

    @Test fun deliverPlayerMessage() {
        val got = ArrayList<Any?>()
        val m = l8.DeliveryMessage({ t, p -> got.addAll(listOf(t, p)) }, 2, "x")
        // This constructor takes the delivery object in place of an id; the message's target is
        // called with its type 2 and payload "x", and the message is marked delivered.
        TaskRunnable(l8.MessageDelivery(), m).run()
        assertTrue(m.delivered && got == listOf(2, "x"))
        val cause = l8.DeliveryException(IOException())
        // A DeliveryException from the target comes out of run as a RuntimeException whose cause
        // is that same exception.
        val e = assertThrows(RuntimeException::class.java) { run(25, l8.DeliveryMessage({ _, _ -> throw cause }, 1, null)) }
        assertSame(cause, e.cause)
    }

    @Test fun firePlayerTask() {
        var seen: Boolean? = null
        // The callback sees isScheduled already false while it runs, and it receives the payload
        // "p".
        val t = lb.PlayerTask({ task, p -> seen = task.isScheduled; assertEquals("p", p) }, "p")
        run(26, t)
        assertEquals(false, seen)
    }

    @Test fun fetchThenNotify() {
        val told = ArrayList<FetchResult>()
        val f = PageFetchSuspend(FetchConfig("a") { told += it }) { "page $it" }
        // On success the callback receives the loaded value, here "page a" for key "a".
        run(27, f)
        assertEquals("page a", told.single().value)
        val err = IOException("x")
        val bad = PageFetchSuspend(FetchConfig("a") { told += it }) { throw err }
        // On failure the callback receives the thrown exception as error instead of a value.
        run(27, bad)
        assertSame(err, told[1].error)
        // A null callback leaves no one to notify; the failing fetch must still complete without
        // throwing.
        run(27, PageFetchSuspend(FetchConfig("a", null)) { throw err })
    }

    @Test fun loadThenNotify() {
        val told = ArrayList<FetchResult>()
        // Same contract as the fetch test: success and failure both reach the config's callback in
        // run order.
        run(28, LocalSaveableStateRegistry(LoadConfig("s") { told += it }) { "state $it" })
        val err = IOException("y")
        run(28, LocalSaveableStateRegistry(LoadConfig("s") { told += it }) { throw err })
        assertEquals("state s", told[0].value)
        assertSame(err, told[1].error)
    }

    @Test fun playerReleasedAnalytics() {
        val c = AnalyticsCollector()
        // Id 99 records an event under 1028 with kind 3 and marks the listeners released.
        run(99, c)
        assertEquals(3, c.events[1028]!!.second.kind)
        assertTrue(c.listeners.released)
    }
}
