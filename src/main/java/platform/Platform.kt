/*
 * Holds the shared state behind frame callbacks, text-input sessions and compositions tied to a
 * view lifecycle. Frame callbacks wait in a list that is guarded by its own lock object. A session
 * keeps the connections it has handed out in a fixed sixteen-slot array, together with a disposed
 * flag, under its own lock. An input owner publishes its current connection atomically. A view
 * lifecycle collects the holders attached to it, and each holder carries the content that its
 * composition host receives when schedule runs.
 */
package platform

import android.view.Choreographer
import android.view.View
import androidx.lifecycle.LifecycleState
import compose.ComposeAction
import frame.FrameCallback
import kotlinx.coroutines.DisposableHandle
import scope.ScopeFactory
import java.util.concurrent.atomic.AtomicReference

/** The frame callbacks waiting for the next frame, under their lock. */
class CallbackRegistry {
  /**
   * The callback list is a plain ArrayList, so concurrent reads and changes have to hold this
   * lock.
   */
  val lock = Any()
  val callbacks = ArrayList<FrameCallback>()
}

/** A frame clock on a choreographer. */
class ChoreographerHolder(val choreographer: Choreographer)

/** A weak handle on the view a text-input session serves. */
class WeakListener

/** A text-input session: the input connections it has handed out, and whether it is disposed. */
class CompositeDisposable(val listener: WeakListener, val factory: ScopeFactory) {
  val lock = Any()
  var disposed = false
  val observers = Observers()

  class Observers {
    val items = arrayOfNulls<Any?>(16)
    var count = 0

    fun clear() {
      // Clears only the first count slots, releasing their references, then resets count so the
      // array is reused from slot zero.
      items.fill(null, 0, count)
      count = 0
    }
  }
}

/** The input-method owner of a session: its current connection and the handle that ends it. */
class InputConnectionHolder(dispatcher: DisposableHandle) {
  val holder = Owner(dispatcher)

  class Owner(val dispatcher: DisposableHandle) {
    // An AtomicReference lets the connection be read and replaced atomically from any thread.
    val connection = AtomicReference<Any?>()
  }
}

/** A view's lifecycle: its state and the holders attached to it. */
class ViewLifecycle(var state: LifecycleState = LifecycleState.INITIALIZED) {
  val observers = ArrayList<LifecycleAwareHolder>()

  fun attach(holder: LifecycleAwareHolder) {
    // Holders stay in attach order, and a holder that is attached twice appears twice.
    observers += holder
  }

  fun currentState() = state
}

/** The lifecycle owner of a view tree. */
class ViewTreeOwner(private val lifecycle: ViewLifecycle) {
  fun g() = lifecycle
}

/** A view with the owners of its tree, once they are available. */
class SubcomposeLayoutScope(val lifecycleOwner: ViewTreeOwner, val view: View)

/** The composition that content is set on. */
class CompositionHost {
  var content: ComposeAction? = null
    private set

  fun schedule(action: ComposeAction) {
    // Only the latest action is kept, and scheduling again replaces it.
    content = action
  }
}

/** A composition bound to a view's lifecycle: the content to set, and the lifecycle it waits on. */
class LifecycleAwareHolder(val host: CompositionHost) {
  var active = false
  var content: Function2<Any?, Any?, Any?>? = null
  var job: ViewLifecycle? = null
}
