/*
 * Packages override this to contribute listeners; the default contributes none.
 */
package Tb

/** A package of the app: the application lifecycle listeners it brings. */
interface ApplicationLifecycleListener {
  fun createApplicationLifecycleListeners(): List<Any?> = emptyList()
}
