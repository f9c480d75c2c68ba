/*
 * Does nothing once the referent has been collected; a referent that is not a ReactInstance throws
 * ClassCastException.
 */
package app.dispatch

import com.facebook.react.runtime.ReactInstance
import java.lang.ref.WeakReference

/** Hands the memory pressure level to the React instance, if it is still there. */
class WeakReferenceRunnable(@JvmField val ref: WeakReference<*>, @JvmField val level: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (ref.get() as ReactInstance?)?.handleMemoryPressure(level)
    }
}
