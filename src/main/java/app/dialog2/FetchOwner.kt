/*
 * Exposes the FetchOwner native module to React. Package creates it; call looks up one of its two
 * coroutine functions by name and runs it through a CallbackAdapter, which hands the result to the
 * promise. Each JavaScript argument is converted by a Slot before the function sees it. prompt
 * shows a URL input dialog on the UI thread of the current activity.
 */
package app.dialog2

import Tb.ApplicationLifecycleListener
import app.bridge.AbstractArgumentConverter
import app.context.ConversionContext
import app.modules.CallbackAdapter
import bridge.Promise
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.jni.ExpectedType
import expo.modules.kotlin.jni.PromiseImpl
import functions.CoroutineFunction
import functions.QueueType
import host.HostContext
import kotlin.reflect.KClass

/** The app's own module: its async functions fetch pages, and its prompt asks for a URL. */
class FetchOwner(private val context: ReactApplicationContext) : HostContext(), NativeModule {
  override fun getName() = "FetchOwner"

  /**
   * associateBy keys each function by its name; both take two arguments, each checked by its own
   * Slot.
   */
  @Suppress("UNCHECKED_CAST")
  val functions = listOf(
    CoroutineFunction("fetchPage", arrayOf(Slot(TypeSupplier.STRING_7), Slot(TypeSupplier.DOUBLE_8)), QueueType.DEFAULT) { fetchPage(it as Array<Any>) },
    CoroutineFunction("fetchPageAlt", arrayOf(Slot(TypeSupplier.STRING_9), Slot(TypeSupplier.DOUBLE_10)), QueueType.DEFAULT) { fetchPageAlt(it as Array<Any>) },
  ).associateBy { it.name }

  /** Calls an async function by name with JavaScript's arguments; the promise gets its result. */
  fun call(function: String, arguments: Array<Any?>, promise: PromiseImpl) =
    CallbackAdapter(getName(), functions.getValue(function), this, 0).invoke(arguments, promise)

  /** Asks for a URL on the current activity's UI thread; the promise gets what was typed, or null. */
  fun prompt(title: String, message: String, negativeText: String, positiveText: String, hint: String, promise: Promise) {
    // Throws NullPointerException when the context has no current activity, before any dialog is
    // made.
    val activity = context.currentActivity!!
    // runOnUiThread runs the dialog code at once when already on the UI thread, and posts it there
    // otherwise.
    activity.runOnUiThread(InputDialogRunnable(activity, title, message, negativeText, positiveText, hint, promise))
  }

  /** Takes an argument as the class its slot supplies; another value throws ClassCastException. */
  private class Slot(private val type: TypeSupplier) : AbstractArgumentConverter() {
    /**
     * javaObjectType gives the boxed class: for Double::class that is java.lang.Double, not the
     * primitive double, which cast could never accept.
     */
    override fun convertValue(value: Any, context: ConversionContext?, jsonMode: Boolean): Any = (type.invoke() as KClass<*>).javaObjectType.cast(value)

    override fun getExpectedType() = ExpectedType()
  }

  /** The app's package: it gives the React host this module. */
  object Package : ReactPackage, H6.ViewManagerPackage, ApplicationLifecycleListener {
    /**
     * Each call makes a new module bound to the given context.
     */
    override fun createNativeModules(context: ReactApplicationContext) = listOf(FetchOwner(context))

    /**
     * This package supplies no view managers.
     */
    override fun createViewManagers(ctx: ReactApplicationContext) = emptyList<Any>()
  }
}
