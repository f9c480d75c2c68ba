/*
 * Checks that ModuleInfoProvider returns the module description map for the package picked by its
 * index. Some indices describe modules, and others yield an empty map.
 */
package app.dispatch2

import com.facebook.react.module.model.ReactModuleInfo
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import org.junit.Assert.assertEquals
import org.junit.Test

class ModuleInfoProviderTest {
    @Test fun describesThePackagesModules() {
        val kb = ModuleInfoProvider(2).reactModuleInfos
        assertEquals(ReactModuleInfo("StatusBarManager", "StatusBarManager", true, false, true), kb["StatusBarManager"])
        // Index 3 describes no modules at all.
        assertEquals(emptyMap<String, ReactModuleInfo>(), ModuleInfoProvider(3).reactModuleInfos)
        val gh = ModuleInfoProvider(4).reactModuleInfos
        assertEquals(RNGestureHandlerModule::class.java.name, gh["RNGestureHandlerModule"]!!.className)
    }
}
