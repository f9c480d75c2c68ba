// Stand-in for AppMetrica's screenshot module (io.appmetrica.analytics.screenshot.impl): the capture check, which records what it is told.
package io.appmetrica.analytics.screenshot.impl

import android.app.ActivityManager

/** The screenshot module's configuration. */
class ScreenshotConfig

/** Told of a captured screenshot. */
class ScreenshotListener

class ScreenshotCaptureCheck {
    /** The configurations and listeners that a check ran with, in order. */
    val checks = ArrayList<Pair<ScreenshotConfig, ScreenshotListener>>()

    /**
     * The argument order puts config before the watcher that records it.
     */
    companion object {
        /** Records the check and reads the app's running processes. */
        @JvmStatic
        fun a(config: ScreenshotConfig, watcher: ScreenshotCaptureCheck, listener: ScreenshotListener, manager: ActivityManager?): Any? {
            // The pair is recorded before the manager is read, so even a null manager leaves an
            // entry.
            watcher.checks += config to listener
            // A null manager gives null instead of throwing; otherwise the platform's list of
            // running processes is returned as Any?.
            return manager?.runningAppProcesses
        }
    }
}
