/*
 * A cancel flag for a call in flight: cancel sets it and nothing clears it, and being volatile, a
 * write on one thread is seen by reads on other threads.
 */
package app.ui.events

/** A call in flight that can be cancelled; cancelled tells whether it was. */
class PendingCall {
  @Volatile var cancelled = false
    private set

  fun cancel() {
    cancelled = true
  }
}

/** The owner of pending calls; its monitor guards a cancel. */
class PendingCallHolder

/** The view-side touch filter of an interop view: whether the current gesture goes to the view. */
class AudioRouteMonitor {
  var state = touch.TouchDispatchState.Unknown
}
