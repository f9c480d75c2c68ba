/*
 * Runs MainActivity under Robolectric and checks its startup and input wiring. The tests cover the
 * splash screen kept for its duration, dropped saved state, the React host following the activity
 * lifecycle, volume-key page turns and back handling. KeyNavBridge and SplashHolder are static, so
 * reset() clears them after every test; otherwise one test's listener or splash state would leak
 * into the next.
 */
package com.fenlara.app

import Aa.SplashScreenImpl
import Db.SaveHolder
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import e8.KeyNavBridge
import ed.SplashHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  /**
   * Only the controller is built here; each test drives the lifecycle itself through setup,
   * create, start, resume and so on.
   */
  private val controller = Robolectric.buildActivity(MainActivity::class.java)
  private val activity get() = controller.get()

  @After
  fun reset() {
    KeyNavBridge.enabled = false
    KeyNavBridge.listener = null
    SplashHolder.contentAppeared = false
  }

  @Test
  fun opensWithTheSplashKeptForItsDuration() {
    controller.setup()
    val impl = SplashHolder.splashScreen!!.impl as SplashScreenImpl
    assertTrue(impl.installed)
    assertTrue(impl.activity === activity)
    // This pre-draw listener on the content view returns false while the splash must stay on
    // screen.
    val preDraw = SaveHolder(4, activity.findViewById(android.R.id.content))
    assertFalse(preDraw.onPreDraw())
    // After 400 ms of main-looper time the splash no longer holds, and drawing is allowed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    assertFalse(impl.shouldKeepOnScreen())
    assertTrue(preDraw.onPreDraw())
    // No splash lifecycle callback is left registered on the application once the splash is done.
    val callbacks = ReflectionHelpers.getField<List<Any>>(activity.application, "mActivityLifecycleCallbacks")
    assertTrue(callbacks.none { it is Bb.SplashLifecycleCallbacks })
  }

  @Test
  fun contentAppearedEndsTheSplash() {
    controller.setup()
    // The content-appeared marker ends the splash at once, with no looper time passing.
    ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
    assertTrue(SaveHolder(4, activity.findViewById(android.R.id.content)).onPreDraw())
  }

  @Test
  fun savedStateIsDropped() {
    // Creating from a non-empty Bundle must still succeed, and the activity shares the
    // application's React host.
    val saved = android.os.Bundle().apply { putString("k", "v") }
    controller.create(saved)
    assertTrue(activity.reactHost === (activity.application as MainApplication).reactHost)
  }

  @Test
  fun activityLifeReachesTheReactHost() {
    val c = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://x"))).create().start()
    val ctx = (c.get().reactHost as com.facebook.react.runtime.ReactHostImpl).reactContext
    val p = PromiseImpl()
    com.facebook.react.modules.intent.IntentModule(ctx).getInitialURL(p)
    val heard = ArrayList<String>()
    ctx.addLifecycleEventListener(object : LifecycleEventListener {
      override fun onHostResume() {}
      override fun onHostPause() { heard += "pause" }
      override fun onHostDestroy() { heard += "destroy" }
    })
    // getInitialURL stays unresolved until the activity is resumed, then resolves with the
    // intent's URL.
    assertEquals(0, p.results.size)
    c.resume()
    assertEquals(listOf("app://x"), p.results)
    assertSame(c.get(), ctx.currentActivity)
    // Pause and destroy reach the context's lifecycle listeners in order, and currentActivity is
    // cleared after destroy.
    c.pause().stop().destroy()
    assertEquals(listOf("pause", "destroy"), heard)
    assertNull(ctx.currentActivity)
  }

  /**
   * repeat defaults to 0, a first key press; a value above 0 marks an auto-repeat.
   */
  private fun key(action: Int, code: Int, repeat: Int = 0) =
    KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, code, repeat)

  @Test
  fun volumeKeysTurnPagesOnTheFirstKeyDown() {
    controller.setup().windowFocusChanged(true)
    val sent = mutableListOf<String>()
    KeyNavBridge.enabled = true
    KeyNavBridge.listener = { sent += it }
    // Volume up sends "prev" and volume down sends "next". The auto-repeat and the key-up are
    // consumed too (true) but send nothing, so only the first key-down turns a page.
    assertTrue(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    assertTrue(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
    assertTrue(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, 1)))
    assertTrue(activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)))
    assertEquals(listOf("prev", "next"), sent)
  }

  @Test
  fun volumeKeysGoToSuperWhenDisabledOrUnfocused() {
    controller.setup()
    val sent = mutableListOf<String>()
    KeyNavBridge.listener = { sent += it }
    // With the bridge disabled the key goes to super, which does not consume it.
    assertFalse(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    KeyNavBridge.enabled = true
    // Enabled but without window focus, the key still goes to super and nothing is sent.
    assertFalse(activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    assertEquals(emptyList<String>(), sent)
  }

  @Test
  fun backPressTakesTheDefaultHandling() {
    controller.setup()
    // The default handling finishes the activity.
    @Suppress("DEPRECATION")
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }
}
