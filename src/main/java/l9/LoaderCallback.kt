/*
 * Declares the callbacks a loader makes when a load completes, is cancelled or fails, where the
 * failure callback returns the action to take, and a shared action constant.
 */
package l9

import java.io.IOException

/** Called back by the loader when a load completes, is cancelled or fails. */
interface LoaderCallback {
    fun B(loadable: Loadable, elapsedMs: Long, durationMs: Long)

    fun D(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean)

    fun s(loadable: Loadable, error: IOException, errorCount: Int): E8.LoadErrorAction
}

/** Something the loader loads. */
interface Loadable

/** The loader. */
class Loader {
    companion object {
        /** Do not retry; the error is not fatal. */
        @JvmField val e = E8.LoadErrorAction(2, -9223372036854775807L)
    }
}
