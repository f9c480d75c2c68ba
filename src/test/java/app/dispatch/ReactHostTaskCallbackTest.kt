/*
 * Checks ReactHostTaskCallback, the continuation the React host attaches to reload and destroy
 * tasks. A mode of 0 acts as the reload continuation: it logs faults and cancellations as soft
 * errors and clears the host's cached reload task. A mode of 1 only reports and returns null. An
 * Exception argument or another int instead schedules the next reload or destroy on the host. The
 * shared host keeps its soft-error list and log across calls, so each test asserts on what
 * accumulated.
 */
package app.dispatch

import com.facebook.react.runtime.ReactHostImpl
import com.fenlara.app.MainApplication
import completion.TaskCompleter
import tasks.TaskResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReactHostTaskCallbackTest {
  private val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost as ReactHostImpl
  private val boom = Exception("boom")
  /**
   * These helpers build already-finished tasks, one faulted with boom and one cancelled, so the
   * callback sees a terminal state at once.
   */
  private fun failed() = TaskCompleter().apply { setError(boom) }.task
  private fun cancelled() = TaskCompleter().apply { setCancelled() }.task

  @Test
  fun reloadContinuationLogsAndClearsTheReloadTask() {
    // e starts a reload and caches the task in host.w until a continuation resets it.
    val t = host.e("dev") as TaskResult
    assertSame(t, host.w)
    // The reload continuation hands back the very task it was given, so later chained steps see
    // the same result.
    assertSame(t, ReactHostTaskCallback(host, "dev", 0).apply(t))
    assertNull(host.w)
    val f = failed()
    assertSame(f, ReactHostTaskCallback(host, "dev", 0).apply(f))
    ReactHostTaskCallback(host, "dev", 0).apply(cancelled())
    val m = "getOrCreateReloadTask()"
    // Each soft error is recorded as the calling method's label, the message, and the exception.
    // The exception is null for a cancellation, and the fault text includes boom's message.
    assertEquals(listOf(listOf(m, "Error during reload. ReactInstance task faulted. Fault reason: boom. Reload reason: dev", boom),
      listOf(m, "Error during reload. ReactInstance task cancelled. Reload reason: dev", null)), host.softErrors)
    // Clearing the reload reference is logged last, after the error reports.
    assertEquals("$m: Resetting reload task ref", host.n.log.last())
  }

  @Test
  fun destroyContinuationOnlyLogs() {
    // The destroy continuation returns null for both outcomes and only adds soft errors; the
    // errors appear in call order, cancel first.
    assertNull(ReactHostTaskCallback(host, "exit", 1).apply(cancelled()))
    assertNull(ReactHostTaskCallback(host, "exit", 1).apply(failed()))
    val m = "getOrCreateDestroyTask()"
    assertEquals(listOf(listOf(m, "React destruction failed. ReactInstance task cancelled. Destroy reason: exit", null),
      listOf(m, "React destruction failed. ReactInstance task faulted. Fault reason: boom. Destroy reason: exit", boom)), host.softErrors)
  }

  @Test
  fun chainsToTheNextHostStep() {
    // An Exception as third argument makes the callback schedule a fresh reload, which becomes the
    // host's new cached task.
    val r = ReactHostTaskCallback(host, "x", Exception()).apply(failed()) as TaskResult
    assertSame(r, host.w)
    // An int other than 0 or 1 schedules a destroy, whose task result is the reason string.
    val d = ReactHostTaskCallback(host, "y", 3).apply(failed()) as TaskResult
    assertEquals("y", d.result)
    assertEquals(listOf("getOrCreateReloadTask(): Schedule reload: x", "getOrCreateDestroyTask(): Schedule destroy: y"), host.n.log)
  }
}
