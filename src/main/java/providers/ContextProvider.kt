/*
 * Holds the host context only through a weak reference, which starts unset, so holding it does not
 * keep the context alive.
 */
package providers

import host.HostContext
import java.lang.ref.WeakReference

/** Gives out the host context, held weakly. */
class ContextProvider(val kind: Int) {
  var hostReference: WeakReference<HostContext>? = null
}
