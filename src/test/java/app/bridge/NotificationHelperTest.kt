/*
 * Checks NotificationHelper under Robolectric: the default channel and its badge, the two
 * foreground-service PendingIntent builders, and two TextView adjustments, each read back through
 * the NotificationManager or a shadow.
 */
package app.bridge

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.view.View
import androidx.media3.session.MediaSessionService
import app.text.CustomTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Bare media session service, needed because the media PendingIntent builder takes a created
 * service; binding gives null.
 */
class Svc : MediaSessionService() {
  override fun onBind(intent: Intent?) = null
}

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun defaultChannelIsLowAndItsBadgeCanBeHidden() {
    val nm = app.getSystemService(NotificationManager::class.java)
    assertNull(NotificationHelper.getDefaultChannel(nm))
    val ch = NotificationHelper.createDefaultChannel("Playback")
    assertEquals(NotificationManager.IMPORTANCE_LOW, ch.importance)
    // The badge is hidden before registration, and the channel read back from the manager keeps it
    // hidden.
    NotificationHelper.hideBadge(ch)
    nm.createNotificationChannel(ch)
    assertFalse(NotificationHelper.getDefaultChannel(nm).canShowBadge())
  }

  @Test
  fun foregroundServicePendingIntents() {
    val i = Intent(app, Svc::class.java)
    val a = shadowOf(NotificationHelper.getForegroundServicePendingIntent(app, i, PendingIntent.FLAG_IMMUTABLE))
    assertTrue(a.isForegroundService)
    // The general builder is expected to use request code 0 and to pass the given flags through.
    assertEquals(0, a.requestCode)
    assertEquals(PendingIntent.FLAG_IMMUTABLE, a.flags)
    val svc = Robolectric.buildService(Svc::class.java).create().get()
    // The media builder takes the request code from the caller, 7 here, and supplies
    // FLAG_IMMUTABLE itself.
    val b = shadowOf(NotificationHelper.getMediaServicePendingIntent(svc, 7, i))
    assertEquals(listOf(true, 7, PendingIntent.FLAG_IMMUTABLE), listOf(b.isForegroundService, b.requestCode, b.flags))
  }

  @Test
  fun textViewHelpers() {
    val tv = CustomTextView(app)
    tv.justificationMode = 1
    NotificationHelper.applyFocusable(tv)
    // Justification mode 1 is reset to 0, and focusability becomes auto.
    NotificationHelper.applyJustificationMode(tv)
    assertEquals(View.FOCUSABLE_AUTO, tv.focusable)
    assertEquals(0, tv.justificationMode)
  }
}
