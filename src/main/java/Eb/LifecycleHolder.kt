/*
 * Exposes the package-list holder through a getter that always returns the same object.
 */
package Eb

import F9.ProviderHolder

/** Touched before the package list is read: the holder that loads it. */
object LifecycleHolder {
  val lazyInstance: ProviderHolder
    get() = ProviderHolder
}
