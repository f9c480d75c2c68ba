/*
 * Verifies how ModulePackage, chosen by index, makes native modules by name and creates view
 * managers, and how the React host gathers them at start. The host test counts what every package
 * contributes. The view-manager test relies on static state in the inset observer and the screen
 * layout helper, so it resets that state first and checks that each call replaces the helper.
 */
package app.dispatch2

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.runtime.ReactHostImpl
import com.fenlara.app.MainApplication
import com.reactcommunity.rndatetimepicker.TimePickerModule
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper
import com.th3rdwave.safeareacontext.SafeAreaContextModule
import insets.InsetObserver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModulePackageTest {
    private val ctx = ReactApplicationContext(RuntimeEnvironment.getApplication())

    @Test fun theHostMakesThePackagesModulesAtStart() {
        val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost as ReactHostImpl
        // These totals are the sum over all packages the host loads; adding or removing a module
        // changes them.
        assertEquals(12, host.modules.size)
        assertTrue(host.modules["RNCSafeAreaContext"] is SafeAreaContextModule && "StatusBarManager" in host.modules)
        assertEquals(26, host.viewManagers.H().size)
        assertTrue(host.viewManagers.G("RNSScreen") is com.swmansion.rnscreens.ScreenViewManager)
    }

    @Test fun moduleByName() {
        assertTrue(ModulePackage(0).getModule("RNCTimePicker", ctx) is TimePickerModule)
        assertTrue(ModulePackage(2).getModule("RNCSafeAreaContext", ctx) is SafeAreaContextModule)
        assertNull(ModulePackage(0).getModule("Foo", ctx))
        // Package 6 does not make that module by name and returns null.
        assertNull(ModulePackage(6).getModule("ReactNativeFs", ctx))
    }

    @Test fun viewManagers() {
        assertTrue(ModulePackage(5).createViewManagers(ctx).isEmpty())
        // The flag is static, so it is cleared here; that way the assertion below proves this call
        // set it.
        InsetObserver.registered = false
        val first = ModulePackage(4).createViewManagers(ctx)
        val helper = ScreenDummyLayoutHelper.k!!.get()!!
        assertEquals(17, first.size)
        assertTrue(InsetObserver.registered && helper.initialized && helper.g.get() === ctx)
        ModulePackage(4).createViewManagers(ctx)
        // Each creation installs a new helper in the static weak reference rather than reusing the
        // old one.
        assertNotSame(helper, ScreenDummyLayoutHelper.k!!.get())
    }

    @Test fun moduleInfoProvider() {
        assertEquals(
            mapOf("RNCSafeAreaContext" to ReactModuleInfo("RNCSafeAreaContext", SafeAreaContextModule::class.java.name, true, false, true)),
            ModulePackage(2).getReactModuleInfoProvider().reactModuleInfos,
        )
    }
}
