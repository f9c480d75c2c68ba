/*
 * Declares one recovery call that gets the link error, which may be null, and the library sources.
 */
package ib

import com.facebook.soloader.SoSource

/** Recovers from a failed native load: true when the sources were fixed and the load may be retried. */
interface NativeLoadRecoveryStrategy {
    fun i(e: UnsatisfiedLinkError?, libraries: Array<SoSource>): Boolean
}
