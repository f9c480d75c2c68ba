package futures

/** A future's state: null while pending, then its value, a failure or a CancelledState. */
open class FutureState {
    @Volatile @JvmField var value: Any? = null
}
