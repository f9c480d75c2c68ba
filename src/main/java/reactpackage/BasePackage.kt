/*
 * Builds native modules lazily by name from the package's module infos and supplies no view
 * managers.
 */
package reactpackage

import Tb.ApplicationLifecycleListener
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import moduleinfo.ReactModuleInfos

/** A package whose native modules are made by name from those it describes; it brings no lifecycle listeners. */
abstract class BasePackage : ReactPackage, H6.ViewManagerPackage, ApplicationLifecycleListener {
    /**
     * Calls getModule once per info in the map's value order and drops nulls, so the list can be
     * shorter than the infos; infos A, B, C with B unavailable give [A, C].
     */
    override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> =
        getReactModuleInfoProvider().reactModuleInfos.values.mapNotNull { getModule(it.name, context) }

    override fun createViewManagers(ctx: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()

    abstract fun getModule(name: String, context: ReactApplicationContext): NativeModule?

    abstract fun getReactModuleInfoProvider(): ReactModuleInfos
}
