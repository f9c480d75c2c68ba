/*
 * Lets codecs be compared by an integer score.
 */
package c3

/** Scores a codec for a format: higher is better, 0 unfit. */
interface CodecScoreProvider {
    fun a(codec: Any?): Int
}
