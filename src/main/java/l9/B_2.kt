package l9

import java.io.IOException

/** Called back by the loader when a load completes, is cancelled or fails. */
interface B_2 {
    fun B(loadable: C_2, elapsedMs: Long, durationMs: Long)

    fun D(loadable: C_2, elapsedMs: Long, durationMs: Long, released: Boolean)

    fun s(loadable: C_2, error: IOException, errorCount: Int): E8.f_2
}

/** Something the loader loads. */
interface C_2

/** The loader. */
class F_2 {
    companion object {
        /** Do not retry; the error is not fatal. */
        @JvmField val e = E8.f_2(2, -9223372036854775807L)
    }
}
