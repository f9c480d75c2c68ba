// Stand-in for AppMetrica (io.appmetrica.analytics, analytics service): records what it is told and sends nothing.
package io.appmetrica.analytics.impl

import android.app.usage.UsageStatsManager

/** Asks for a set of permissions: a. */
interface PermissionRequester {
    fun a()
}

/**
 * The log is a companion field, so every caller shares one list.
 */
class PermissionRequestLog {
    companion object {
        /** The permission sets asked about, in order. */
        @JvmField val asked = ArrayList<List<String>>()

        @JvmStatic
        fun b(permissions: Array<out String>) {
            // toList copies the array, so later changes to the caller's array do not reach the
            // log.
            asked += permissions.toList()
        }
    }
}

/** A component waiting on the activation barrier; waits counts the waits ended. */
class ActivationBarrierWaiter {
    /**
     * Counts the calls to the static a; nothing here waits or blocks.
     */
    @JvmField var waits = 0

    companion object {
        @JvmStatic
        fun a(component: ActivationBarrierWaiter) {
            component.waits++
        }
    }
}

/** Reads the app's usage-stats state. */
class UsageStatsReader

class StandbyBucketReader {
    companion object {
        /** The app's standby bucket. */
        @JvmStatic
        fun b(reader: UsageStatsReader, manager: UsageStatsManager): Any? = manager.appStandbyBucket
    }
}

/** A plugin's reporter: the reports it got, in order. */
class PluginReporter {
    @JvmField val reports = ArrayList<List<String>>()

    companion object {
        /** Reports an error by identifier, with its message and stack trace. */
        @JvmStatic
        fun a(reporter: PluginReporter, identifier: String, message: String, stacktrace: String) {
            // Stored as a three-item list in the order identifier, message, stack trace.
            reporter.reports += listOf(identifier, message, stacktrace)
        }
    }
}

/** A plugin's error reporter: the errors it got, in order. */
class PluginErrorReporter {
    @JvmField val reports = ArrayList<Pair<List<String>, io.appmetrica.analytics.plugins.PluginErrorDetails>>()

    companion object {
        @JvmStatic
        fun a(reporter: PluginErrorReporter, identifier: String, message: String, details: io.appmetrica.analytics.plugins.PluginErrorDetails) {
            // The identifier and message go into a list that is paired with the details object,
            // stored as passed.
            reporter.reports += listOf(identifier, message) to details
        }
    }
}

/** Deferred AppMetrica tasks: each counts its runs. */
open class DeferredTask {
    /**
     * Every subclass only increments this counter and does no other work.
     */
    var runs = 0
}

class B0_2 : DeferredTask() {
    fun o() {
        runs++
    }
}

/**
 * Gb_2 and s2_2 run through a static a that takes the task, while B0_2 and e_2 run through
 * instance methods.
 */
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

    /**
     * The static a needs an array whose first element is an x1_2; an empty array or another type
     * throws.
     */
    companion object {
        /** Runs the task that the array holds first. */
        @JvmStatic
        fun a(args: Array<Any?>) {
            (args[0] as x1_2).runs++
        }
    }
}
