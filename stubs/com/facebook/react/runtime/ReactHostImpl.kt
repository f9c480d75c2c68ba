// Stand-in for React Native (com.facebook.react.runtime): the React host, made from the app's packages.
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.bridge.PromiseImpl
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import tasks.TaskResult

class ReactHostImpl(val context: Context, val packages: List<Any>) : ReactHost {
  /** Calls a native method that answers JavaScript through a promise, as the bridge does. */
  fun callWithPromise(method: (PromiseImpl) -> Unit): PromiseImpl = PromiseImpl().also(method)

  /** The background executor that the host's tasks run on. */
  @JvmField val d: Executor = Executors.newSingleThreadExecutor { Thread(it, "ReactHost").apply { isDaemon = true } }

  /** The log of the host's states. */
  @JvmField val n = StateTracker()

  /** The reload task under way, or null. */
  @JvmField var w: Any? = null

  /** The exceptions that reached the host's handler, and the soft exceptions raised: method, message, cause. */
  val errors = ArrayList<Exception>()
  val softErrors = ArrayList<List<Any?>>()

  /** The reload step: the reload task under way, or a new one completed with the reason. */
  fun e(reason: String): Any? {
    n.k("getOrCreateReloadTask()", "Schedule reload: $reason")
    // Only logs and hands back a task; React Native's ReactHostImpl tears down and restarts the
    // React instance in this step.
    return w ?: TaskResult().also { it.trySet(reason, null, false); w = it }
  }

  /** The destroy step: a task completed with the reason. */
  fun f(reason: String): Any? {
    n.k("getOrCreateDestroyTask()", "Schedule destroy: $reason")
    // Likewise nothing is torn down here, unlike React Native's destroy step.
    return TaskResult().also { it.trySet(reason, null, false) }
  }

  fun g(e: Exception) {
    errors += e
  }

  fun h(method: String, message: String, cause: Throwable?) {
    softErrors += listOf(method, message, cause)
  }

  class StateTracker {
    val log = ArrayList<String>()

    fun k(method: String, state: String) {
      log += "$method: $state"
    }
  }

  init {
    y.incrementAndGet()
  }

  companion object {
    /** How many hosts were made. */
    @JvmField val y = AtomicInteger()
  }

  /** The context that the packages' modules and view managers are made with. */
  val reactContext by lazy { app.dispatch.ReactHostContext(context) }

  /** The packages' native modules, by name. */
  val modules by lazy {
    packages.filterIsInstance<com.facebook.react.ReactPackage>().flatMap { it.createNativeModules(reactContext) }.associateBy { it.getName() }
  }

  override fun onHostResume(activity: Activity?) = reactContext.onHostResume(activity)

  override fun onHostPause(activity: Activity?) = reactContext.onHostPause()

  override fun onHostDestroy(activity: Activity?) = reactContext.onHostDestroy()

  /** Finds the packages' view managers by name. */
  val viewManagers by lazy { app.dispatch.MultiHolder(ArrayList(packages), reactContext) }
}
