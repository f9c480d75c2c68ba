// Stand-in for AppMetrica (io.appmetrica.analytics, analytics service): records what it is told and sends nothing.
package io.appmetrica.analytics.impl

import android.app.usage.UsageStatsManager

/** Asks for a set of permissions: a. */
interface Te_2 {
    fun a()
}

class Se_2 {
    companion object {
        /** The permission sets asked about, in order. */
        @JvmField val asked = ArrayList<List<String>>()

        @JvmStatic
        fun b(permissions: Array<out String>) {
            asked += permissions.toList()
        }
    }
}

/** A component waiting on the activation barrier; waits counts the waits ended. */
class T5_2 {
    @JvmField var waits = 0

    companion object {
        @JvmStatic
        fun a(component: T5_2) {
            component.waits++
        }
    }
}

/** Reads the app's usage-stats state. */
class r2_2

class J2_2 {
    companion object {
        /** The app's standby bucket. */
        @JvmStatic
        fun b(reader: r2_2, manager: UsageStatsManager): Any? = manager.appStandbyBucket
    }
}
