/*
 * Declares one callback that takes the committed content, its flags and an optional Bundle.
 */
package g2

import android.os.Bundle

/** Told of content an input method commits. */
interface OnCommitContentListener {
    fun b(info: b6.b_2, flags: Int, opts: Bundle?): Boolean
}
