package ib

import com.facebook.soloader.A_2

/** Recovers from a failed native load: true when the sources were fixed and the load may be retried. */
interface a_2 {
    fun i(e: UnsatisfiedLinkError?, libraries: Array<A_2>): Boolean
}
