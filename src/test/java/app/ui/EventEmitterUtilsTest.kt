/*
 * Checks that emitDeviceEvent reaches JavaScript only through a context that has a React context,
 * and that setEventListener dispatches a view event through the UI manager.
 */
package app.ui

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import events.ViewUpdate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventEmitterUtilsTest {
  private val app = RuntimeEnvironment.getApplication()
  private val rc = ReactApplicationContext(app)

  @Test
  fun emitsADeviceEventToJs() {
    val m = Arguments.createMap().apply { putInt("height", 300) }
    emitDeviceEvent(ThemedReactContext(rc, app), "KeyboardController::keyboardDidShow", m)
    // A null context, or one with no React context, drops the event, so only the first call shows
    // up in jsCalls.
    emitDeviceEvent(null, "dropped", m)
    emitDeviceEvent(ThemedReactContext(null, app), "dropped", m)
    assertEquals(listOf(listOf("emit", "KeyboardController::keyboardDidShow", m)), rc.jsCalls)
  }

  @Test
  fun dispatchesAViewEvent() {
    val ctx = ThemedReactContext(rc, app)
    val e = object : ViewUpdate() {}
    // The event should reach the dispatcher that UIManagerHelper.f returns for this context.
    setEventListener(ctx, e)
    assertEquals(listOf(e), UIManagerHelper.f(ctx).events)
  }
}
