/*
 * Checks the application's start work as seen through static holders: the release channel, the
 * native library loader, the feature-flag provider, edge-to-edge and the audio listener cache. It
 * also checks that configuration changes reuse that cache, that a leftover listener aborts with
 * UnsupportedOperationException, and that the React host is created once and bound to the
 * application. Robolectric builds the application from the manifest before each test.
 */
package com.fenlara.app

import K2.AudioManagerHolder
import K6.ReleaseChannel
import O6.ChannelHolder
import U6.StableFlagOverride
import android.content.res.Configuration
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.isEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
  private val app: MainApplication = RuntimeEnvironment.getApplication() as MainApplication

  @Test
  fun onCreateRunsTheStartSequence() {
    assertEquals(ReleaseChannel.STABLE, ChannelHolder.channel)
    assertSame(OpenSourceMergedSoMapping, SoLoader.o)
    assertSame(app, SoLoader.context)
    assertTrue(ReactNativeFeatureFlagsCxxInterop.provider is StableFlagOverride)
    assertTrue(ChannelHolder.ready)
    assertTrue("reactnative" in SoLoader.loadedLibraries)
    assertTrue(isEdgeToEdgeFeatureFlagOn)
    assertEquals(emptyList<Any?>(), AudioManagerHolder.lifecycleListeners)
  }

  @Test
  fun configurationChangeReusesTheListenerCache() {
    val cached = AudioManagerHolder.lifecycleListeners
    app.onConfigurationChanged(Configuration())
    assertSame(cached, AudioManagerHolder.lifecycleListeners)
  }

  @Test(expected = UnsupportedOperationException::class)
  fun aLifecycleListenerAbortsTheStart() {
    // A non-empty listener list makes onConfigurationChanged throw; the finally resets the static
    // to null so it does not leak into other tests.
    AudioManagerHolder.lifecycleListeners = listOf("listener")
    try {
      app.onConfigurationChanged(Configuration())
    } finally {
      AudioManagerHolder.lifecycleListeners = null
    }
  }

  @Test
  fun reactHostIsMadeOnceFromThePackages() {
    val host = app.reactHost as ReactHostImpl
    // Reading reactHost twice returns the same instance, so the host is built only on first
    // access.
    assertSame(host, app.reactHost)
    assertSame(app, host.context)
  }
}
