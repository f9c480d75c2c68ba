// Stand-in for @react-native-community/datetimepicker (com.reactcommunity.rndatetimepicker): the picker modules keep
// the picker they were asked to show (where, with which options) and the promise it answers; they show nothing.
package com.reactcommunity.rndatetimepicker

import app.fragment.PickerFragmentHost
import app.fragment.PickerFragmentManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap

/** What the four modules share: the picker asked for, with its options, and its promise. */
abstract class PickerModule(context: ReactApplicationContext, private val moduleName: String) :
  ReactContextBaseJavaModule(context) {
  var shown: Pair<Any, ReadableMap>? = null
  var promise: Promise? = null

  override fun getName() = moduleName

  /**
   * Only stores the request; the library's picker modules show a dialog and settle the promise
   * when a value is set or the dialog is dismissed.
   */
  internal fun keep(target: Any, options: ReadableMap, promise: Promise) {
    shown = target to options
    this.promise = promise
  }
}

class DatePickerModule(context: ReactApplicationContext) : PickerModule(context, "RNCDatePicker") {
  companion object {
    @JvmStatic
    fun a(module: DatePickerModule, manager: PickerFragmentManager, options: ReadableMap, promise: Promise) =
      module.keep(manager, options, promise)
  }
}

class TimePickerModule(context: ReactApplicationContext) : PickerModule(context, "RNCTimePicker") {
  companion object {
    @JvmStatic
    fun a(module: TimePickerModule, manager: PickerFragmentManager, options: ReadableMap, promise: Promise) =
      module.keep(manager, options, promise)
  }
}

class MaterialDatePickerModule(context: ReactApplicationContext) : PickerModule(context, "RNCMaterialDatePicker") {
  companion object {
    @JvmStatic
    fun a(options: ReadableMap, promise: Promise, host: PickerFragmentHost, module: MaterialDatePickerModule) =
      module.keep(host, options, promise)
  }
}

class MaterialTimePickerModule(context: ReactApplicationContext) : PickerModule(context, "RNCMaterialTimePicker") {
  companion object {
    @JvmStatic
    fun a(options: ReadableMap, promise: Promise, host: PickerFragmentHost, module: MaterialTimePickerModule) =
      module.keep(host, options, promise)
  }
}
