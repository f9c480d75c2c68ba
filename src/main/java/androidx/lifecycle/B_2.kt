package androidx.lifecycle

import android.os.Looper
import app.collection.SafeIterableMap
import app.lifecycle.LifecycleHost

/** Live data: its observers (b), each with the wrapper that binds it to an owner. */
open class B_2 {
    @JvmField val b = SafeIterableMap<C_2, A_2>()

    /** Removes an observer. */
    fun e(observer: C_2) {
        B_2.a("removeObserver")
        b.map.remove(observer)
    }

    companion object {
        /** Throws unless called on the main thread. */
        @JvmStatic
        fun a(method: String) {
            check(Looper.myLooper() == Looper.getMainLooper()) { "Cannot invoke $method on a background thread" }
        }
    }
}

/** An observer bound to its owner: e tells whether it is bound to the given one. */
class A_2(@JvmField val owner: LifecycleHost) {
    fun e(host: LifecycleHost) = owner === host
}

/** An observer of live data. */
class C_2
