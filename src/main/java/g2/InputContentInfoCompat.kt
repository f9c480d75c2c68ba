/*
 * Wraps the platform InputContentInfo and forwards each call straight to it.
 */
package g2

import android.view.inputmethod.InputContentInfo

/** Content an input method commits: e asks for the permission to read it, h is the platform's info. */
open class InputContentInfoCompat(private val info: InputContentInfo) {
    open fun e() = info.requestPermission()

    /**
     * Returns the wrapped platform object typed as Any, for callers that pass it on.
     */
    fun h(): Any = info

    fun getDescription() = info.description

    fun d() = info.contentUri

    fun f() = info.linkUri
}
