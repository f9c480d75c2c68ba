/*
 * Exposes one React package class whose type selects a library group: date/time pickers, web view,
 * safe area, keyboard controller, screens, file system or static server. The same type drives
 * three lookups: view managers, modules by name and the module info provider. For every type
 * except 2, the names getModule accepts match the keys of the provider chosen for that type. Type
 * 4 also has side effects each time its view managers are created, registering lifecycle listeners
 * and setting a global observer flag.
 */
package app.dispatch2

import android.util.Log
import annotations.ModuleAnnotation
import app.dispatch.ModuleInfoMap
import com.drpogodin.reactnativefs.ReactNativeFsModule
import com.drpogodin.reactnativestaticserver.ReactNativeStaticServerModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.uimanager.ViewManager
import com.reactcommunity.rndatetimepicker.DatePickerModule
import com.reactcommunity.rndatetimepicker.MaterialDatePickerModule
import com.reactcommunity.rndatetimepicker.MaterialTimePickerModule
import com.reactcommunity.rndatetimepicker.TimePickerModule
import com.reactnativecommunity.webview.RNCWebViewManager
import com.reactnativecommunity.webview.RNCWebViewModule
import com.reactnativekeyboardcontroller.ClippingScrollViewDecoratorViewManager
import com.reactnativekeyboardcontroller.KeyboardBackgroundViewManager
import com.reactnativekeyboardcontroller.KeyboardControllerModule
import com.reactnativekeyboardcontroller.KeyboardControllerViewManager
import com.reactnativekeyboardcontroller.KeyboardGestureAreaViewManager
import com.reactnativekeyboardcontroller.KeyboardToolbarGroupViewManager
import com.reactnativekeyboardcontroller.OverKeyboardViewManager
import com.reactnativekeyboardcontroller.StatusBarManagerCompatModule
import com.swmansion.rnscreens.ModalScreenViewManager
import com.swmansion.rnscreens.ScreenContainerViewManager
import com.swmansion.rnscreens.ScreenContentWrapperManager
import com.swmansion.rnscreens.ScreenFooterManager
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager
import com.swmansion.rnscreens.ScreenStackViewManager
import com.swmansion.rnscreens.ScreenViewManager
import com.swmansion.rnscreens.ScreensModule
import com.swmansion.rnscreens.SearchBarManager
import com.swmansion.rnscreens.gamma.scrollviewmarker.ScrollViewMarkerViewManager
import com.swmansion.rnscreens.gamma.stack.header.config.StackHeaderConfigViewManager
import com.swmansion.rnscreens.gamma.stack.header.subview.StackHeaderSubviewViewManager
import com.swmansion.rnscreens.gamma.stack.host.StackHostViewManager
import com.swmansion.rnscreens.gamma.stack.screen.StackScreenViewManager
import com.swmansion.rnscreens.gamma.tabs.host.TabsHostViewManager
import com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenViewManager
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper
import com.th3rdwave.safeareacontext.SafeAreaContextModule
import com.th3rdwave.safeareacontext.SafeAreaProviderManager
import com.th3rdwave.safeareacontext.SafeAreaViewManager
import dummylayout.DummyLayoutMode
import insets.InsetObserver
import moduleinfo.ReactModuleInfos
import reactpackage.BasePackage
import java.lang.ref.WeakReference

class ModulePackage(val type: Int) : BasePackage() {
    override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> {
        // Types 0, 5 and any unlisted value add no managers of their own and defer to the base
        // class.
        return when (type) {
            1 -> {
                val list = ArrayList<ViewManager<*, *>>()
                list.add(RNCWebViewManager())
                list
            }
            2 -> listOf(SafeAreaProviderManager(), SafeAreaViewManager())
            3 -> listOf(KeyboardControllerViewManager(), KeyboardGestureAreaViewManager(), OverKeyboardViewManager(), KeyboardBackgroundViewManager(), ClippingScrollViewDecoratorViewManager(), KeyboardToolbarGroupViewManager())
            4 -> {
                // Each type-4 call builds a fresh helper and configures it before publishing it
                // and registering it as a lifecycle listener on this context.
                val screensModule = ScreenDummyLayoutHelper()
                screensModule.f = DummyLayoutMode.DEFAULT
                screensModule.g = WeakReference(context)

                // A missing native library is only logged, so manager creation continues without
                // it.
                try {
                    System.loadLibrary("react_codegen_rnscreens")
                } catch (e: UnsatisfiedLinkError) {
                    Log.w("ScreenDummyLayoutHelper", "[RNScreens] Failed to load react_codegen_rnscreens library.")
                }

                // Held weakly, like the context above, so this static slot alone does not keep the
                // helper alive.
                ScreenDummyLayoutHelper.k = WeakReference(screensModule)
                screensModule.b(context)
                context.addLifecycleEventListener(screensModule)
                val insetObserver = InsetObserver
                // registered is a global flag, so a second call before it is cleared logs a
                // warning but still registers the observer on the new context.
                if (InsetObserver.registered) {
                    Log.w("[RNScreens]", "InsetObserverProxy registers on new context while it has not been invalidated on the old one. Please report this as issue at https://github.com/software-mansion/react-native-screens/issues")
                }
                InsetObserver.registered = true
                context.addLifecycleEventListener(insetObserver)
                // The list is built anew on every call, and the registrations above repeat with
                // it.
                listOf(ScreenContainerViewManager(), ScreenViewManager(), ModalScreenViewManager(), ScreenStackViewManager(), ScreenStackHeaderConfigViewManager(), ScreenStackHeaderSubviewManager(), SearchBarManager(), ScreenFooterManager(), ScreenContentWrapperManager(), TabsHostViewManager(), TabsScreenViewManager(), com.swmansion.rnscreens.safearea.SafeAreaViewManager(), StackHostViewManager(), StackScreenViewManager(), ScrollViewMarkerViewManager(), StackHeaderConfigViewManager(), StackHeaderSubviewViewManager())
            }
            else -> super.createViewManagers(context)
        }
    }
    override fun getModule(name: String, context: ReactApplicationContext): NativeModule? {
        // The name must match exactly; a name outside the type's set gives null, and type 6 or any
        // unlisted type serves only the static server.
        return when (type) {
            0 -> if (name == "RNCDatePicker") {
                DatePickerModule(context)
            } else if (name == "RNCTimePicker") {
                TimePickerModule(context)
            } else if (name == "RNCMaterialDatePicker") {
                MaterialDatePickerModule(context)
            } else if (name == "RNCMaterialTimePicker") {
                MaterialTimePickerModule(context)
            } else {
                null
            }
            1 -> if (name == "RNCWebViewModule") RNCWebViewModule(context) else null
            2 -> if (name == "RNCSafeAreaContext") SafeAreaContextModule(context) else null
            3 -> if (name == "KeyboardController") {
                KeyboardControllerModule(context)
            } else if (name == "StatusBarManager") {
                StatusBarManagerCompatModule(context)
            } else {
                null
            }
            4 -> if (name == "RNSModule") ScreensModule(context) else null
            5 -> if (name == "ReactNativeFs") ReactNativeFsModule(context) else null
            else -> if (name == "ReactNativeStaticServer") ReactNativeStaticServerModule(context) else null
        }
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfos {
        // Maps package type to provider type: 0 to 0, 1 to 1, 3 to 2, 4 to 5, 5 to 6, and anything
        // else to 7, while type 2 builds its map inline.
        return when (type) {
            0 -> ModuleInfoProvider(0)
            1 -> ModuleInfoProvider(1)
            2 -> {
                // Build the module info from the module's annotation, if present.
                val map = HashMap<String, ReactModuleInfo>()
                // With no annotation the loop adds nothing and the map stays empty; with one, the
                // override flag is forced true while eager init follows the annotation.
                for (moduleClass in arrayOf(SafeAreaContextModule::class.java)) {
                    val annotation = moduleClass.getAnnotation(ModuleAnnotation::class.java)
                    if (annotation != null) {
                        map[annotation.name] = ReactModuleInfo(annotation.name, moduleClass.name, true, annotation.needsEagerInit, true)
                    }
                }
                ModuleInfoMap(map, 0)
            }
            3 -> ModuleInfoProvider(2)
            4 -> ModuleInfoProvider(5)
            5 -> ModuleInfoProvider(6)
            else -> ModuleInfoProvider(7)
        }
    }
}
