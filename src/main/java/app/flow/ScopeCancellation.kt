package app.flow

import java.util.concurrent.CancellationException

/** Ends a scope whose work is done. */
class ScopeCancellation : CancellationException()
