/*
 * Invokes SuspendRetryContinuation with a source FlowCollector, a RetryTarget and a variant, and
 * records the kind the target receives and the coroutine name it runs under. In each case the
 * target runs in the source's context, with kind 11 for variant 0, 12 for variant 1 and 13 for
 * variant 7.
 */
package app.ui.props

import coroutines.FlowCollector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryTarget

@RunWith(RobolectricTestRunner::class)
class SuspendRetryContinuationTest {
    private val src = FlowCollector(CoroutineName("src"))

    private fun run(v: Int, fail: Throwable? = null): List<Any?> {
        val seen = ArrayList<Any?>()
        // The target logs its kind and current CoroutineName, then throws the given failure if
        // there is one.
        val t = RetryTarget { k -> seen.addAll(listOf(k, coroutineContext[CoroutineName]?.name)); fail?.let { throw it } }
        runBlocking { SuspendRetryContinuation(src, t, v)(Unit) }
        return seen
    }

    @Test fun runsTargetInSourceContextWithItsKind() {
        assertEquals(listOf(11, "src"), run(0))
        assertEquals(listOf(12, "src"), run(1))
        assertEquals(listOf(13, "src"), run(7))
    }

    @Test fun cancellationIsIgnoredOtherErrorsPropagate() {
        // A CancellationException from the target is swallowed after the log entry, while any
        // other throwable escapes with its message intact.
        assertEquals(listOf(12, "src"), run(1, CancellationException("x")))
        val e = runCatching { run(1, IllegalStateException("y")) }.exceptionOrNull()
        assertEquals("y", e?.message)
    }
}
