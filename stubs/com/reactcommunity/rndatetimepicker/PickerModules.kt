// Stand-in for @react-native-community/datetimepicker (com.reactcommunity.rndatetimepicker): the picker modules keep
// the picker they were asked to show (where, with which options) and the promise it answers; they show nothing.
package com.reactcommunity.rndatetimepicker

import app.fragment.PickerFragmentHost
import app.fragment.PickerFragmentManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap

class DatePickerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  var shown: Pair<Any, ReadableMap>? = null
  var promise: Promise? = null

  override fun getName() = "RNCDatePicker"

  companion object {
    @JvmStatic
    fun a(module: DatePickerModule, manager: PickerFragmentManager, options: ReadableMap, promise: Promise) {
      module.shown = manager to options
      module.promise = promise
    }
  }
}

class TimePickerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  var shown: Pair<Any, ReadableMap>? = null
  var promise: Promise? = null

  override fun getName() = "RNCTimePicker"

  companion object {
    @JvmStatic
    fun a(module: TimePickerModule, manager: PickerFragmentManager, options: ReadableMap, promise: Promise) {
      module.shown = manager to options
      module.promise = promise
    }
  }
}

class MaterialDatePickerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  var shown: Pair<Any, ReadableMap>? = null
  var promise: Promise? = null

  override fun getName() = "RNCMaterialDatePicker"

  companion object {
    @JvmStatic
    fun a(options: ReadableMap, promise: Promise, host: PickerFragmentHost, module: MaterialDatePickerModule) {
      module.shown = host to options
      module.promise = promise
    }
  }
}

class MaterialTimePickerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  var shown: Pair<Any, ReadableMap>? = null
  var promise: Promise? = null

  override fun getName() = "RNCMaterialTimePicker"

  companion object {
    @JvmStatic
    fun a(options: ReadableMap, promise: Promise, host: PickerFragmentHost, module: MaterialTimePickerModule) {
      module.shown = host to options
      module.promise = promise
    }
  }
}
