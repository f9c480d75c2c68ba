/*
 * The focus holder's only writer is updateFocus. The weak reference lets its referent be
 * collected, after which get returns null.
 */
package focus

import java.lang.ref.WeakReference

/** The focus owner: what holds focus now. */
class FocusOwnerHolder {
  var focused: Any? = null
    private set

  fun updateFocus(target: Any?) {
    focused = target
  }
}

/** A weak reference to an observer. */
class WeakReferenceHolder(referent: Any?) : WeakReference<Any?>(referent)
