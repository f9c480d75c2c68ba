/*
 * Builds the React host lazily from the app context and the shared package list.
 */
package B1

import F9.ProviderHolder
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.runtime.ReactHostImpl

/** kind 27: the lazy factory of the React host, made from the packages the app loads. */
class PageFetchSuspend(val kind: Int, val context: Context) : () -> ReactHost {
  /**
   * Falls back to the given context when it has no application context.
   */
  override fun invoke(): ReactHost = ReactHostImpl(context.applicationContext ?: context, ProviderHolder.loadPackages())
}
