package touch

import android.view.MotionEvent

/** Whether a gesture goes to the interop view. */
enum class TouchDispatchState { Unknown, Dispatching, NotDispatching }

/** Hands touch events to a view. */
class TouchDispatcher(val onTouchEvent: (MotionEvent) -> Boolean)
