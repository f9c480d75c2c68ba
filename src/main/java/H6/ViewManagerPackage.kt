/*
 * Two ways a package provides view managers: all in one list, or names first with each manager
 * built by name.
 */
package H6

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** A package of view managers that are all made at once. */
interface ViewManagerPackage {
    fun createViewManagers(ctx: ReactApplicationContext): List<*>
}

/** A package whose view managers are made one by one, on demand. */
interface LazyViewManagerPackage {
    /**
     * May return null, and createViewManager may return null for a name.
     */
    fun getViewManagerNames(ctx: ReactApplicationContext): Collection<String>?

    fun createViewManager(ctx: ReactApplicationContext, name: String): ViewManager<*, *>?
}
