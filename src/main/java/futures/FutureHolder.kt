package futures

/** A future whose cancellation is passed on to the futures it waits for. */
class FutureHolder : FutureState()
