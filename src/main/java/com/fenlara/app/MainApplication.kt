/*
 * Prepares the React Native runtime at process start, before any activity runs. onCreate sets the
 * release channel in ChannelHolder and initializes SoLoader with the merged library mapping. It
 * then applies the feature-flag override chosen by that channel, marks the channel ready, runs
 * BootstrapHolder and turns on edge-to-edge. Both onCreate and onConfigurationChanged build the
 * lifecycle listeners from the loaded packages and cache them in AudioManagerHolder; whichever
 * runs first builds the list and the other reuses it. reactHost is created lazily on first access.
 */
package com.fenlara.app

import B1.PageFetchSuspend
import H6.LocalSaveableStateRegistry
import K2.AudioManagerHolder
import K6.ReleaseChannel
import O6.BootstrapHolder
import O6.ChannelHolder
import Eb.LifecycleHolder
import F9.ProviderHolder
import T2.IteratorExceptions
import Tb.ApplicationLifecycleListener
import U6.ProdFlagOverride
import U6.StableFlagOverride
import android.app.Application
import android.content.res.Configuration
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import java.io.IOException

class MainApplication : Application(), LocalSaveableStateRegistry {

  override val reactHost by lazy(PageFetchSuspend(27, this))

  override fun onCreate() {
    super.onCreate()
    val channel = ChannelHolder.channel
    // Determine the current Release Channel to prepare initialization for it.
    ChannelHolder.channel = try {
      // The name is fixed, so valueOf resolves to STABLE; the catch still falls back to STABLE if
      // no such constant exists.
      ReleaseChannel.valueOf("stable".uppercase())
    } catch (ex: IllegalArgumentException) {
      ReleaseChannel.STABLE
    }
    try {
      SoLoader.a
      synchronized(SoLoader::class.java) {
        SoLoader.o = OpenSourceMergedSoMapping
      }
      // An IOException from library setup is rethrown unchecked, so startup fails rather than
      // continuing without native libraries.
      SoLoader.init(this, 0)
    } catch (e: IOException) {
      throw RuntimeException(e)
    }
    // The when covers all three channels, so exactly one override is applied per launch.
    when (ChannelHolder.channel) {
      ReleaseChannel.STABLE ->
        ReactNativeFeatureFlagsCxxInterop.override(StableFlagOverride(0))

      ReleaseChannel.EXPERIMENTAL ->
        ReactNativeFeatureFlagsCxxInterop.override(ProdFlagOverride(0))

      ReleaseChannel.CANARY ->
        ReactNativeFeatureFlagsCxxInterop.override(ProdFlagOverride(1))
    }
    ChannelHolder.ready = true

    BootstrapHolder.initialize()

    setEdgeToEdgeFeatureFlagOn()

    // Build the lifecycle listener list once from the registered packages and cache it
    var listeners: Iterable<*>? = AudioManagerHolder.lifecycleListeners
    if (listeners == null) {
      LifecycleHolder.lazyInstance
      val list = ArrayList<Any?>()
      for (pkg in ProviderHolder.loadPackages() as Iterable<ApplicationLifecycleListener>) {
        list.addAll(pkg.createApplicationLifecycleListeners())
      }
      // Caching the list means later calls, including onConfigurationChanged, skip loading the
      // packages again.
      AudioManagerHolder.lifecycleListeners = list
      listeners = list
    }
    val iterator = listeners.iterator()
    if (iterator.hasNext()) {
      throw IteratorExceptions.unexpectedElement(iterator)
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    var listeners: Iterable<*>? = AudioManagerHolder.lifecycleListeners
    if (listeners == null) {
      LifecycleHolder.lazyInstance
      val list = ArrayList<Any?>()
      for (pkg in ProviderHolder.loadPackages() as Iterable<ApplicationLifecycleListener>) {
        list.addAll(pkg.createApplicationLifecycleListeners())
      }
      AudioManagerHolder.lifecycleListeners = list
      listeners = list
    }
    val iterator = listeners.iterator()
    if (iterator.hasNext()) {
      throw IteratorExceptions.unexpectedElement(iterator)
    }
  }

  companion object {
    const val flag: Int = 0
  }
}
