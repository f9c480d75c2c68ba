/*
 * Smoke test that boots the application and its launch activity, drains pending main-looper work
 * and prints a summary of the React host's packages and native modules. check fails the run if the
 * activity and the application hold different hosts.
 */
package com.fenlara.app

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android does: MainApplication from the manifest, then the launcher MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
  @Test
  fun start() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val app = activity.application as MainApplication
    check(activity.reactHost === app.reactHost)
    val host = app.reactHost as com.facebook.react.runtime.ReactHostImpl
    println("App is up: ${app.javaClass.name} started ${activity.javaClass.name}, resumed; React host with " +
      "${host.packages.size} packages and native modules ${host.modules.keys}")
  }
}
