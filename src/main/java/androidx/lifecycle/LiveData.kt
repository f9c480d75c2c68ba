/*
 * Keeps live data's observers in an insertion-ordered map, each keyed to the wrapper that binds it
 * to an owner. Removing an observer first checks, through the companion's a, that the call is on
 * the main thread.
 */
package androidx.lifecycle

import android.os.Looper
import app.collection.SafeIterableMap
import app.lifecycle.LifecycleHost

/** Live data: its observers (b), each with the wrapper that binds it to an owner. */
open class LiveData {
    @JvmField val b = SafeIterableMap<LiveDataObserver, LifecycleBoundObserver>()

    /** Removes an observer. */
    fun e(observer: LiveDataObserver) {
        // Throws IllegalStateException off the main thread, before the map is touched.
        LiveData.a("removeObserver")
        b.map.remove(observer)
    }

    companion object {
        /** Throws unless called on the main thread. */
        @JvmStatic
        fun a(method: String) {
            // The method name only fills the message.
            check(Looper.myLooper() == Looper.getMainLooper()) { "Cannot invoke $method on a background thread" }
        }
    }
}

/** An observer bound to its owner: e tells whether it is bound to the given one. */
class LifecycleBoundObserver(@JvmField val owner: LifecycleHost) {
    /**
     * Compares by identity, so a host that merely equals the owner does not count.
     */
    fun e(host: LifecycleHost) = owner === host
}

/** An observer of live data. */
class LiveDataObserver
