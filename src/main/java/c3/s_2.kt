package c3

/** Scores a codec for a format: higher is better, 0 unfit. */
interface s_2 {
    fun a(codec: Any?): Int
}
