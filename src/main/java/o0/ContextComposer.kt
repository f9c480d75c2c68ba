/*
 * Keeps the keys of open groups as a stack: X pushes a key, p pops the innermost, A reports
 * skipping, and R records that the rest was skipped.
 */
package o0

import android.content.Context

/**
 * A composer over one [context]: it keeps the open groups, the nodes emitted in order, and skips
 * when its content is unchanged ([skipping]).
 */
class ContextComposer(@JvmField val context: Context) : Composer {
    @JvmField var skipping = false
    val groups = ArrayList<Int>()
    val emitted = ArrayList<Any?>()
    var skippedToEnd = false
        private set

    fun A(): Boolean = skipping

    fun R() {
        skippedToEnd = true
    }

    fun X(key: Int) {
        groups.add(key)
    }

    fun p(changed: Boolean) {
        // Calls to p must pair with an earlier X, because popping an empty list throws.
        groups.removeAt(groups.lastIndex)
    }
}
