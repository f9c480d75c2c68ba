/*
 * Supplies React module metadata keyed by module name, with type choosing one fixed set. The
 * getter builds a new map on every read, so callers never share one instance. Each entry repeats
 * the name as its class name, except in type 4, which takes its fields from the gesture handler
 * module's annotation.
 */
package app.dispatch2

import annotations.ModuleAnnotation
import com.facebook.react.module.model.ReactModuleInfo
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import moduleinfo.ReactModuleInfos

class ModuleInfoProvider(val type: Int) : ReactModuleInfos {
    override val reactModuleInfos: Map<String, ReactModuleInfo>
    get() = when (type) {
            0 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map["RNCDatePicker"] = ReactModuleInfo("RNCDatePicker", "RNCDatePicker", false, false, true)
                map["RNCTimePicker"] = ReactModuleInfo("RNCTimePicker", "RNCTimePicker", false, false, true)
                map["RNCMaterialDatePicker"] = ReactModuleInfo("RNCMaterialDatePicker", "RNCMaterialDatePicker", false, false, true)
                map["RNCMaterialTimePicker"] = ReactModuleInfo("RNCMaterialTimePicker", "RNCMaterialTimePicker", false, false, true)
                map
            }
            1 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map["RNCWebViewModule"] = ReactModuleInfo("RNCWebViewModule", "RNCWebViewModule", false, false, true)
                map
            }
            2 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map["KeyboardController"] = ReactModuleInfo("KeyboardController", "KeyboardController", false, false, true)
                // This is the only hardcoded entry with the third flag set. Type 4 passes the
                // annotation's override-existing-module value in that position.
                map["StatusBarManager"] = ReactModuleInfo("StatusBarManager", "StatusBarManager", true, false, true)
                map
            }
            3 -> emptyMap()
            4 -> {
                // The !! turns a missing annotation into a NullPointerException on each read; the
                // map key stays the literal name while the info's own name comes from the
                // annotation.
                val annotation = RNGestureHandlerModule::class.java.getAnnotation(ModuleAnnotation::class.java)!!
                mapOf(*arrayOf("RNGestureHandlerModule" to ReactModuleInfo(
                    annotation.name,
                    RNGestureHandlerModule::class.java.name,
                    annotation.canOverrideExistingModule,
                    annotation.needsEagerInit,
                    true
                )))
            }
            5 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map["RNSModule"] = ReactModuleInfo("RNSModule", "RNSModule", false, false, true)
                map
            }
            6 -> mapOf("ReactNativeFs" to ReactModuleInfo(
                "ReactNativeFs",
                "ReactNativeFs",
                false,
                false,
                true
            ))
            else -> mapOf("ReactNativeStaticServer" to ReactModuleInfo(
                "ReactNativeStaticServer",
                "ReactNativeStaticServer",
                false,
                false,
                true
            ))
        }
}
