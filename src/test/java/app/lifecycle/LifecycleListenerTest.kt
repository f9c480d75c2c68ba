/*
 * Checks that LifecycleListener and IntentModule answer requests that were waiting for the host to
 * resume, and answer each only once, however many resumes follow.
 */
package app.lifecycle

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.intent.IntentModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import requests.RequestHost
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class LifecycleListenerTest {
  private val app = RuntimeEnvironment.getApplication()
  private val ctx = ReactApplicationContext(app)

  /**
   * Sets up one pending request, registers a listener that holds the host weakly, resumes twice,
   * and returns every callback result, so a repeated answer would show up as an extra entry.
   */
  private fun resumeWith(args: Array<String>): List<Map<String, Boolean>> {
    val got = ArrayList<Map<String, Boolean>>()
    val host = RequestHost(app)
    host.hasPendingRequest = true
    host.pendingArgs = args
    host.pendingCallback = requests.ResponseListener { got += it }
    ctx.addLifecycleEventListener(LifecycleListener(0, WeakReference(host)))
    ctx.onHostResume(null)
    ctx.onHostResume(null)
    assertFalse(host.hasPendingRequest)
    assertNull(host.pendingArgs)
    return got
  }

  @Test
  fun emptyPermissionRequestAnswersAnEmptyMapOnce() {
    // A request with no permissions still gets exactly one answer: an empty map.
    assertEquals(listOf(emptyMap<String, Boolean>()), resumeWith(arrayOf()))
  }

  @Test
  fun pendingPermissionRequestStartsOnResume() {
    // A permission granted beforehand comes back as true.
    shadowOf(app).grantPermissions(CAMERA)
    assertEquals(listOf(mapOf(CAMERA to true)), resumeWith(arrayOf(CAMERA)))
  }

  @Test
  fun initialUrlPromisesAreAnsweredOnceOnResume() {
    val m = IntentModule(ctx)
    val p = PromiseImpl()
    // Both calls arrive before any activity exists, so both promises wait for the first resume.
    m.getInitialURL(p)
    m.getInitialURL(p)
    val a = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://x"))).get()
    ctx.onHostResume(a)
    ctx.onHostResume(a)
    // Each promise gets the intent's URL once. The second resume adds nothing, and both the
    // pending list and the listener are cleared.
    assertEquals(listOf("app://x", "app://x"), p.results)
    assertEquals(0, m.pendingOpenURLPromises.size)
    assertNull(m.initialURLListener)
  }
}
