/*
 * A latch of one lets a value or a failure be set once; get blocks until then or until its
 * timeout.
 */
package app.concurrent

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** A future set once, with a value or a failure; get waits for it. */
open class FutureState : futures.FutureState() {
    private val done = CountDownLatch(1)
    private var failure: Throwable? = null

    @Synchronized
    fun set(result: Any?): Boolean {
        // A zero count means a result is already in, so a later set or setException returns false
        // and leaves that result alone.
        if (done.count == 0L) return false
        value = result
        // Writing the value before countDown makes it visible to any thread whose await returns.
        done.countDown()
        return true
    }

    @Synchronized
    fun setException(t: Throwable): Boolean {
        if (done.count == 0L) return false
        failure = t
        done.countDown()
        return true
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): Any? {
        // await returns false when the time runs out first; a timeout of 0 checks without waiting.
        if (!done.await(timeout, unit)) throw TimeoutException()
        // A failure comes back wrapped in ExecutionException; otherwise the value is returned,
        // which may be null.
        failure?.let { throw ExecutionException(it) }
        return value
    }
}

/** A future that its owner sets. */
class FutureHolder : FutureState()

/** A future that can be cancelled. */
class CancelableFuture : futures.CancelableFuture()
