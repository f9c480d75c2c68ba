/*
 * Runs one of many unrelated actions, picked by an integer code fixed at construction, on a target
 * object held without a static type. Each call to run executes exactly one branch of the when, and
 * that branch casts target to the type the code expects. The code and the target must therefore be
 * paired by the caller: a mismatched target throws ClassCastException only when run executes, not
 * at construction. Any code without its own branch, including negative ones, falls through to the
 * last branch and must carry a ViewHost.
 */
package com.facebook.react.fabric.mounting

import Ff.SaveableRegistryContents

import N.ActionCallback

import android.os.Trace

import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.modules.debug.DevMenuModule
import com.facebook.react.modules.debug.DevSettingsModule
import com.facebook.react.modules.devloading.DevLoadingModule
import com.facebook.react.uimanager.DeferredUiAction
import com.reactnativecommunity.picker.PickerMeasureAndLayout
import com.swmansion.reanimated.Utils
import com.swmansion.worklets.AndroidUIScheduler

import d.DispatchTarget
import d.RunnableHolder

import f3.Flusher

import h0.DevHolder

import h1.LayoutHost
import h1.ScopeTarget

import io.appmetrica.analytics.impl.B0_2
import io.appmetrica.analytics.impl.Gb_2
import io.appmetrica.analytics.impl.s2_2
import io.appmetrica.analytics.impl.x1_2

import k.MenuHost

import l8.DeliveryException
import l8.DeliveryMessage
import l8.MessageDelivery

import m5.LocalSaveableStateRegistry
import m5.PageFetchSuspend

import m8.ActionResult
import m8.ViewHost

import n9.DiagnosticLog

import f7.EventTarget

import lb.PlayerTask

/**
 * taskId and target are both public and never checked in the constructor, so a wrong pairing is
 * found only when run is called.
 */
class TaskRunnable(
    val taskId: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (this.taskId) {
            0 -> SurfaceMountingManager.b(target as SurfaceMountingManager)
            // Codes 1 and 2 behave identically; both invoke the DeferredUiAction with no
            // arguments.
            1 -> (target as DeferredUiAction).invoke()
            2 -> (target as DeferredUiAction).invoke()
            3 -> (target as ActionCallback).invoke()
            4 -> PickerMeasureAndLayout.c(target as PickerMeasureAndLayout)
            5 -> Utils.a(target as Array<Runnable>)
            6 -> AndroidUIScheduler.a(target as AndroidUIScheduler)
            7 -> (target as MenuHost).invalidateOptionsMenu()
            8 -> {
                val holder = target as RunnableHolder
                // The pending runnable runs at most once per task run. It is cleared only after
                // run returns, so if it throws, pendingRunnable stays set.
                val runnable = holder.pendingRunnable
                if (runnable != null) {
                    runnable.run()
                    holder.pendingRunnable = null
                }
            }
            9 -> DispatchTarget.dispatch(target as DispatchTarget)
            10 -> (target as Flusher).flush()
            11 -> DeviceEventManagerModule.a(target as EventTarget)
            12 -> DevMenuModule.a(target as DevMenuModule)
            13 -> DevSettingsModule.a(target as DevSettingsModule)
            14 -> DevHolder.execute(target as DevHolder)
            15 -> (target as ScopeTarget).dispatch()
            // Each trace section is closed in finally, so a throw still balances beginSection and
            // endSection. A throw in either step skips the rest, and semanticsCheckPending then
            // stays true.
            16 -> {
                val host = target as LayoutHost
                Trace.beginSection("measureAndLayout")
                try {
                    host.layoutDelegate.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    host.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                host.semanticsCheckPending = false
            }
            17 -> DevLoadingModule.b(target as DevLoadingModule)
            18 -> (target as B0_2).o()
            19 -> Gb_2.a(target as Gb_2)
            20 -> (target as io.appmetrica.analytics.impl.e_2).a()
            21 -> s2_2.a(target as s2_2)
            22 -> x1_2.a(target as Array<Any?>)
            23 -> (target as x1_2).d()
            24 -> (target as SaveableRegistryContents).save()
            // This code is also used by the secondary constructor below.
            25 -> {
                val message = target as DeliveryMessage
                try {
                    MessageDelivery.deliver(message)
                } catch (e: DeliveryException) {
                    DiagnosticLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            26 -> {
                val task = target as PlayerTask
                // The flag is cleared before the callback runs, so the callback sees the task as
                // no longer scheduled.
                task.isScheduled = false
                task.callback.handle(task, task.payload)
            }
            // On success or on any Exception the listener, if present, gets the same result
            // object. On failure the exception is stored in result.error first, so the listener
            // can tell the two outcomes apart; with a null listener the outcome is kept only on
            // result.
            27 -> {
                val fetchSuspend = target as PageFetchSuspend
                try {
                    val config = fetchSuspend.config
                    val result = fetchSuspend.result
                    fetchSuspend.fetch(config, result)
                    val suspendListener = fetchSuspend.config.listener
                    if (suspendListener != null) {
                        suspendListener.onFetched(fetchSuspend.result)
                    }
                } catch (e2: Exception) {
                    fetchSuspend.result.error = e2
                    val suspendListener = fetchSuspend.config.listener
                    if (suspendListener != null) {
                        suspendListener.onFetched(fetchSuspend.result)
                    }
                }
            }
            28 -> {
                // This branch follows the same success and failure reporting as code 27, but calls
                // load with config alone and reports through onLoaded.
                val fetchRegistry = target as LocalSaveableStateRegistry
                try {
                    fetchRegistry.load(fetchRegistry.config)
                    val registryListener = fetchRegistry.config.listener
                    if (registryListener != null) {
                        registryListener.onLoaded(fetchRegistry.result)
                    }
                } catch (e3: Exception) {
                    fetchRegistry.result.error = e3
                    val registryListener = fetchRegistry.config.listener
                    if (registryListener != null) {
                        registryListener.onLoaded(fetchRegistry.result)
                    }
                }
            }
            else -> {
                val viewHost = target as ViewHost
                // The event is stamped with the host's current event time and is sent before the
                // listeners are released.
                viewHost.sendEvent(viewHost.currentEventTime(), 1028, ActionResult(3))
                viewHost.listeners.release()
            }
        }
    }

    // The delivery instance is not kept; only the message is delivered when run.
    constructor(messageDelivery: MessageDelivery, message: DeliveryMessage) : this(25, message)
}
