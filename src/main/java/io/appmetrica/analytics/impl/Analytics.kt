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

/** A plugin's reporter: the reports it got, in order. */
class I0_2 {
    @JvmField val reports = ArrayList<List<String>>()

    companion object {
        /** Reports an error by identifier, with its message and stack trace. */
        @JvmStatic
        fun a(reporter: I0_2, identifier: String, message: String, stacktrace: String) {
            reporter.reports += listOf(identifier, message, stacktrace)
        }
    }
}

/** A plugin's error reporter: the errors it got, in order. */
class O0_2 {
    @JvmField val reports = ArrayList<Pair<List<String>, io.appmetrica.analytics.plugins.PluginErrorDetails>>()

    companion object {
        @JvmStatic
        fun a(reporter: O0_2, identifier: String, message: String, details: io.appmetrica.analytics.plugins.PluginErrorDetails) {
            reporter.reports += listOf(identifier, message) to details
        }
    }
}

/** Deferred AppMetrica tasks: each counts its runs. */
open class DeferredTask {
    var runs = 0
}

class B0_2 : DeferredTask() {
    fun o() {
        runs++
    }
}

class Gb_2 : DeferredTask() {
    companion object {
        @JvmStatic
        fun a(task: Gb_2) {
            task.runs++
        }
    }
}

class e_2 : DeferredTask() {
    fun a() {
        runs++
    }
}

class s2_2 : DeferredTask() {
    companion object {
        @JvmStatic
        fun a(task: s2_2) {
            task.runs++
        }
    }
}

class x1_2 : DeferredTask() {
    fun d() {
        runs++
    }

    companion object {
        /** Runs the task that the array holds first. */
        @JvmStatic
        fun a(args: Array<Any?>) {
            (args[0] as x1_2).runs++
        }
    }
}
