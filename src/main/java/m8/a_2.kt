package m8

/** When a playback event happened. */
class a_2

/** Playback stats: the last loaded data type (v), the last error (n), the dropped (x) and skipped (y) frames. */
class g_2 {
    @JvmField var v = 0
    @JvmField var n: l8.f0_2? = null
    @JvmField var x = 0
    @JvmField var y = 0
}
