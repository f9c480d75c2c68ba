/*
 * Records a cancellation as a stored value alongside CompletableFuture's own cancel.
 */
package futures

/** A future's state: null while pending, then its value, a failure or a CancelledState. */
open class FutureState : CancelableFuture() {
    @Volatile @JvmField var value: Any? = null

    /** A cancellation is kept as the state too. */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // A value that is already set is left alone, and super.cancel runs either way.
        if (value == null) value = CancelledState(mayInterruptIfRunning)
        return super.cancel(mayInterruptIfRunning)
    }
}
