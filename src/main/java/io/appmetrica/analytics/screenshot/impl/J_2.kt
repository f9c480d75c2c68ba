// Stand-in for AppMetrica's screenshot module (io.appmetrica.analytics.screenshot.impl): the capture check, which records what it is told.
package io.appmetrica.analytics.screenshot.impl

import android.app.ActivityManager

/** The screenshot module's configuration. */
class M_2

/** Told of a captured screenshot. */
class l

class J_2 {
    /** The configurations and listeners that a check ran with, in order. */
    val checks = ArrayList<Pair<M_2, l>>()

    companion object {
        /** Records the check and reads the app's running processes. */
        @JvmStatic
        fun a(config: M_2, watcher: J_2, listener: l, manager: ActivityManager?): Any? {
            watcher.checks += config to listener
            return manager?.runningAppProcesses
        }
    }
}
