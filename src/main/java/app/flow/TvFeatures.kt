/*
 * The private constructor makes leanback the only instance.
 */
package app.flow

/** How a focused child is brought into view on a TV (leanback) device. */
class TvFeatures private constructor() {
    companion object {
        @JvmField
        val leanback = TvFeatures()
    }
}
